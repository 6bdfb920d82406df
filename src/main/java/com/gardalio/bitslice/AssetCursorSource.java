package com.gardalio.bitslice;

import net.sqlcipher.database.SQLiteDatabase;

final class AssetCursorSource implements cyl<Asset> {
    private final AssetRepository repository;
    private final String idList;

    AssetCursorSource(AssetRepository repository, String idList) {
        this.repository = repository;
        this.idList = idList;
    }

    /**
     * Emits one Asset for each row whose id is in idList, in whatever order the database returns
     * them. No matching rows means z_() is called with nothing emitted.
     */
    @Override
    public final void a(cyk<Asset> emitter) {
        final AssetRepository repository = this.repository;
        final String idList = this.idList;

        try {
            SQLiteDatabase database = repository.db.getDatabase();
            dce cursor = database.a("asset", "id IN " + idList, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The loop ends early once emitter.b() returns true, and the cursor is
                        // still closed afterwards.
                        if (emitter.b()) {
                            break;
                        }
                        // A missing column makes getColumnIndexOrThrow throw, and the exception
                        // reaches emitter.a(e) instead of z_().
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        int offset = cursor.getInt(cursor.getColumnIndexOrThrow("offset"));
                        int length = cursor.getInt(cursor.getColumnIndexOrThrow("length"));
                        byte[] key = cursor.getBlob(cursor.getColumnIndexOrThrow("key"));
                        byte[] iv = cursor.getBlob(cursor.getColumnIndexOrThrow("iv"));
                        emitter.a(new Asset(id, offset, length, key, iv));
                    }
                }

                cursor.close();
            }

            emitter.z_();

        } catch (Exception e) {
            emitter.a(e);
        }
    }
}
