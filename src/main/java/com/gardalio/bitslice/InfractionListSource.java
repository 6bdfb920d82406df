package com.gardalio.bitslice;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class InfractionListSource implements ObservableOnSubscribe<Infraction> {
    private final InfractionRepository repository;

    InfractionListSource(InfractionRepository repository) {
        this.repository = repository;

    }

    /**
     * Emits every infraction in ascending id order, then calls onComplete(). A null or empty cursor
     * still completes with nothing emitted.
     */
    @Override
    public final void subscribe(ObservableEmitter<Infraction> emitter) {

        try {
            SQLiteDatabase database = repository.db.getDatabase();
            Cursor cursor = database.query("infraction", null, null, null, null, null, "id ASC");
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The loop ends early once emitter.isDisposed() returns true, and the
                        // cursor is still closed below.
                        if (emitter.isDisposed()) {
                            break;
                        }

                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        String info = cursor.getString(cursor.getColumnIndexOrThrow("info"));
                        emitter.onNext(new Infraction(id, title, info));
                    }
                }

                cursor.close();
            }

            emitter.onComplete();

        } catch (Exception e) {
            // Any failure, including a missing column, is passed to the emitter instead of
            // onComplete().
            emitter.onError(e);
        }
    }
}
