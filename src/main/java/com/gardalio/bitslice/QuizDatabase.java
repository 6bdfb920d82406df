package com.gardalio.bitslice;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

public final class QuizDatabase extends DatabaseHelper {
    private static QuizDatabase instance;
    private SQLiteDatabase database;

    /**
     * One shared instance per process. It keeps only the application context, so no caller's
     * context is held by the singleton.
     */
    public static QuizDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new QuizDatabase(context);
        }

        return instance;
    }

    private QuizDatabase(Context context) {
        super(context.getApplicationContext(), "pod_22.lck");
    }

    public final synchronized SQLiteDatabase getDatabase() {
        // Opens a new handle when there is none yet or when database.isOpen() returns false.
        // Otherwise the same handle is reused across calls.
        if (database == null || !database.isOpen()) {
            database = super.openDatabase("YOUR_DATABASE_PASSWORD");
        }
        return database;
    }
}
