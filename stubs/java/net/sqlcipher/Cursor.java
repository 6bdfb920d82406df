// Stand-in for SQLCipher's cursor type: the platform's Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
