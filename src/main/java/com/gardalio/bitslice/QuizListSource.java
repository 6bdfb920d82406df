/*
 * Reads every quiz id from the "quiz" table in ascending order and emits a bare Quiz for each one
 * when subscribed. Questions are loaded separately.
 */
package com.gardalio.bitslice;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class QuizListSource implements ObservableOnSubscribe<Quiz> {
    private final QuizRepository repository;

    QuizListSource(QuizRepository repository) {
        this.repository = repository;

    }

    @Override
    public final void subscribe(ObservableEmitter<Quiz> emitter) {
        try {
            SQLiteDatabase database = repository.db.getDatabase();
            Cursor cursor = database.query("quiz", null, null, null, null, null, "id ASC");
            if (cursor != null) {
                // A null or empty cursor skips the loop and still completes with nothing emitted.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The loop ends early once emitter.isDisposed() returns true, and the
                        // cursor is still closed below.
                        if (emitter.isDisposed()) {
                            break;
                        }
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        // Only the id is set, so hasQuestions() stays false for these quizzes.
                        emitter.onNext(new Quiz(id));
                    }
                }

                cursor.close();
            }

            emitter.onComplete();

        } catch (Exception e) {
            // Any failure, such as a missing "id" column, ends the stream with onError instead of
            // onComplete.
            emitter.onError(e);
        }
    }
}
