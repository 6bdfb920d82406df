package com.gardalio.bitslice;

import net.sqlcipher.database.SQLiteDatabase;

final class QuizListSource implements cyl<Quiz> {
    private final QuizRepository repository;

    QuizListSource(QuizRepository repository) {
        this.repository = repository;

    }

    /**
     * Emits one Quiz per row in ascending id order. Each Quiz carries only its id, with no
     * questions or answers yet.
     */
    @Override
    public final void a(cyk<Quiz> emitter) {
        final QuizRepository repository = this.repository;
        try {
            SQLiteDatabase database = repository.db.getDatabase();
            dce cursor = database.a("quiz", null, null, "id ASC");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The loop ends early once emitter.b() returns true, and the cursor is
                        // still closed below.
                        if (emitter.b()) {
                            break;
                        }
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        emitter.a(new Quiz(id));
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
