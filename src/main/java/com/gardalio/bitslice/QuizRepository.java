/*
 * Supplies quizzes and questions from the shared database. Each question stream reads the question
 * rows first, then looks up that question's three assets before emitting it.
 */
package com.gardalio.bitslice;

import android.content.Context;

import io.reactivex.Observable;

public final class QuizRepository implements QuizSourceContract.QuizSource {
    private final int questionCount = 40;

    QuizDatabase db;
    AssetRepository assets;

    public QuizRepository(Context context) {
        assets = new AssetRepository(context);
        db = QuizDatabase.getInstance(context);
    }

    @Override
    public final Observable<Quiz> loadQuizzes() {
        return Observable.create(new QuizListSource(this));
    }

    @Override
    public final Observable<Question> loadQuestions(final Quiz quiz) {
        // concatMapSingle handles one question at a time, so questions keep their query order and
        // asset lookups never overlap.
        return Observable.create(new QuizQuestionSource(this, quiz)).concatMapSingle(new QuestionAssetMapper(this));
    }

    @Override
    public final Observable<Question> loadRandomQuestions() {
        return Observable.create(new RandomQuestionSource(this)).concatMapSingle(new RandomQuestionMapper(this));
    }
}
