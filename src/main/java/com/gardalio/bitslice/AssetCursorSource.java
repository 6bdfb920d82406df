package com.gardalio.bitslice;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class AssetCursorSource implements ObservableOnSubscribe<Asset> {
    private final AssetRepository repository;
    private final String idList;

    AssetCursorSource(AssetRepository repository, String idList) {
        this.repository = repository;
        this.idList = idList;
    }

    /**
     * Emits one Asset for each row whose id is in idList, in whatever order the database returns
     * them. No matching rows means onComplete() is called with nothing emitted.
     */
    @Override
    public final void subscribe(ObservableEmitter<Asset> emitter) {

        try {
            SQLiteDatabase database = repository.db.getDatabase();
            Cursor cursor = database.query("asset", null, "id IN " + idList, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The loop ends early once emitter.isDisposed() returns true, and the
                        // cursor is still closed afterwards.
                        if (emitter.isDisposed()) {
                            break;
                        }
                        // A missing column makes getColumnIndexOrThrow throw, and the exception
                        // reaches emitter.onError(e) instead of onComplete().
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        int offset = cursor.getInt(cursor.getColumnIndexOrThrow("offset"));
                        int length = cursor.getInt(cursor.getColumnIndexOrThrow("length"));
                        byte[] key = cursor.getBlob(cursor.getColumnIndexOrThrow("key"));
                        byte[] iv = cursor.getBlob(cursor.getColumnIndexOrThrow("iv"));
                        emitter.onNext(new Asset(id, offset, length, key, iv));
                    }
                }

                cursor.close();
            }

            emitter.onComplete();

        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
