/*
 * Reads the rows of the "question" table for one quiz and emits each as a Question when
 * subscribed. Asset columns arrive as plain ids, and QuizRepository then fills them in for each
 * question.
 */
package com.gardalio.bitslice;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class QuizQuestionSource implements ObservableOnSubscribe<Question> {
    private final QuizRepository repository;
    private final Quiz quiz;

    QuizQuestionSource(QuizRepository repository, Quiz quiz) {
        this.repository = repository;
        this.quiz = quiz;
    }

    /**
     * Emits the questions of one quiz in ascending id order, then calls onComplete(). A null or
     * empty cursor completes with nothing emitted.
     */
    @Override
    public final void subscribe(ObservableEmitter<Question> emitter) {
        try {
            SQLiteDatabase database = repository.db.getDatabase();
            // The id of the Quiz captured at construction is bound as an argument and matched
            // against the "quiz" column.
            Cursor cursor = database.query("question", null, "quiz = ?", new String[]{
                    String.valueOf(quiz.id)
            }, null, null, "id ASC");
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // Stops once the subscriber has disposed; the cursor is still closed
                        // below.
                        if (emitter.isDisposed()) {
                            break;
                        }
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        int quizId = cursor.getInt(cursor.getColumnIndexOrThrow("quiz"));
                        // The Question constructor turns the answer text into four flags, so a
                        // null value here throws and reaches onError.
                        String answer = cursor.getString(cursor.getColumnIndexOrThrow("answer"));
                        int image = cursor.getInt(cursor.getColumnIndexOrThrow("image"));
                        int animation = cursor.getInt(cursor.getColumnIndexOrThrow("animation"));
                        int audio = cursor.getInt(cursor.getColumnIndexOrThrow("audio"));
                        emitter.onNext(new Question(id, quizId, answer, image, animation, audio));
                    }
                }

                cursor.close();
            }

            emitter.onComplete();

        } catch (Exception e) {
            // Errors, including a missing column, reach onError, and the stream never completes
            // normally.
            emitter.onError(e);
        }
    }
}
