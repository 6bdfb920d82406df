// Stand-in for SQLCipher's SQLiteDatabase: wraps the platform's SQLite over a plain, unencrypted
// file. The password is accepted and not used.
package net.sqlcipher.database;

import com.gardalio.bitslice.dce;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** Opens the file at path; flags are the platform's OPEN_READONLY or OPEN_READWRITE. */
    public static SQLiteDatabase openDatabase(String path, String password, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    /** Query of all columns of table. */
    public dce a(String table, String selection, String[] args, String orderBy) {
        return new dce(db.query(table, null, selection, args, null, null, orderBy));
    }

    /** Raw query. */
    public dce a(String sql, String[] args) {
        return new dce(db.rawQuery(sql, args));
    }

    /** Is open. */
    public boolean l() {
        return db.isOpen();
    }
}
