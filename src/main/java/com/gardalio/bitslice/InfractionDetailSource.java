package com.gardalio.bitslice;

import net.sqlcipher.database.SQLiteDatabase;

final class InfractionDetailSource implements cyl<InfractionDetail> {
    private final InfractionRepository repository;
    private final Infraction infraction;

    InfractionDetailSource(InfractionRepository repository, Infraction infraction) {
        this.repository = repository;
        this.infraction = infraction;

    }

    /**
     * Emits the detail rows of one infraction in ascending id order, then calls z_(). Failures go
     * to emitter.a(e).
     */
    @Override
    public final void a(cyk<InfractionDetail> emitter) {
        final InfractionRepository repository = this.repository;
        final Infraction infraction = this.infraction;

        try {
            SQLiteDatabase database = repository.db.getDatabase();
            // The infraction id is bound as a string parameter rather than spliced into the query
            // text.
            dce cursor = database.a("infraction_details", "infraction = ?", new String[]{String.valueOf(infraction.id)}, "id ASC");
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        if (emitter.b()) {
                            break;
                        }

                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        // The column is "point" in the table but points on the object. Keep the
                        // two names apart when editing.
                        int points = cursor.getInt(cursor.getColumnIndexOrThrow("point"));
                        String info = cursor.getString(cursor.getColumnIndexOrThrow("info"));
                        emitter.a(new InfractionDetail(id, points, info));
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
