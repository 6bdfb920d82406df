/*
 * Selects questions that belong to quizzes whose total column is 40 and emits each as a Question
 * when subscribed, for the random question stream.
 */
package com.gardalio.bitslice;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class RandomQuestionSource implements ObservableOnSubscribe<Question> {
    private final QuizRepository repository;

    RandomQuestionSource(QuizRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(ObservableEmitter<Question> emitter) {

        try {
            SQLiteDatabase database = repository.db.getDatabase();
            // The inner query joins question to quiz and orders by question id, then random(). The
            // outer "group by id" keeps one row per question id, with SQLite choosing which row.
            // The total is bound as the string "40".
            Cursor cursor = database.rawQuery("select * from (" +
                    "select a.* from question as a, quiz as b where a.quiz = b.id and b.total = ? order by a.id, random()) as c " +
                    "group by id", new String[]{"40"});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // The loop ends early once emitter.isDisposed() returns true, and the
                        // cursor is still closed below.
                        if (emitter.isDisposed()) {
                            break;
                        }
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        int quizId = cursor.getInt(cursor.getColumnIndexOrThrow("quiz"));
                        String answer = cursor.getString(cursor.getColumnIndexOrThrow("answer"));
                        int image = cursor.getInt(cursor.getColumnIndexOrThrow("image"));
                        int animation = cursor.getInt(cursor.getColumnIndexOrThrow("animation"));
                        int audio = cursor.getInt(cursor.getColumnIndexOrThrow("audio"));
                        // The Question constructor wraps the asset ids, and RandomQuestionMapper
                        // replaces them with the loaded rows afterwards.
                        emitter.onNext(new Question(id, quizId, answer, image, animation, audio));
                    }
                }

                cursor.close();
            }

            emitter.onComplete();

        } catch (Exception e) {
            // A missing column or a null answer ends the stream with onError.
            emitter.onError(e);
        }
    }
}
