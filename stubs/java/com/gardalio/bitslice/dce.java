// Stand-in for SQLCipher's cursor, renamed into the app's package: wraps a cursor of the
// platform's SQLite.
package com.gardalio.bitslice;

import android.database.Cursor;
import android.database.CursorWrapper;

public class dce extends CursorWrapper {

    public dce(Cursor cursor) {
        super(cursor);
    }
}
