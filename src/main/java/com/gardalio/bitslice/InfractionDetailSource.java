/*
 * Reads the detail rows of one infraction from the "infraction_details" table and emits each as an
 * InfractionDetail when an Observable built on it is subscribed.
 */
package com.gardalio.bitslice;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class InfractionDetailSource implements ObservableOnSubscribe<InfractionDetail> {
    private final InfractionRepository repository;
    private final Infraction infraction;

    InfractionDetailSource(InfractionRepository repository, Infraction infraction) {
        this.repository = repository;
        this.infraction = infraction;

    }

    /**
     * Emits the detail rows of one infraction in ascending id order, then calls onComplete().
     * Failures go to emitter.onError(e).
     */
    @Override
    public final void subscribe(ObservableEmitter<InfractionDetail> emitter) {

        try {
            SQLiteDatabase database = repository.db.getDatabase();
            // The infraction id is bound as a query argument and compared with the "infraction"
            // column.
            Cursor cursor = database.query("infraction_details", null, "infraction = ?",
                    new String[]{String.valueOf(infraction.id)}, null, null, "id ASC");
            if (cursor != null) {

                // A null or empty cursor skips the loop and still reaches onComplete with nothing
                // emitted.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // Stops reading once the subscriber has disposed; the cursor is still
                        // closed below.
                        if (emitter.isDisposed()) {
                            break;
                        }

                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        // The "point" column fills the points field.
                        int points = cursor.getInt(cursor.getColumnIndexOrThrow("point"));
                        String info = cursor.getString(cursor.getColumnIndexOrThrow("info"));
                        emitter.onNext(new InfractionDetail(id, points, info));
                    }
                }

                cursor.close();
            }

            emitter.onComplete();

        } catch (Exception e) {
            // A missing column makes getColumnIndexOrThrow throw, and the error ends up here
            // instead of in onComplete.
            emitter.onError(e);
        }
    }
}
