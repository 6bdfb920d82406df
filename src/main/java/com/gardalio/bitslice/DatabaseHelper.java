package com.gardalio.bitslice;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Opens the app's database file, named by name in the app's databases directory.
 */
public class DatabaseHelper {
    private final Context context;
    private final String name;

    public DatabaseHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SQLiteDatabase openDatabase(String password) {
        return SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), password,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
    }
}
