package com.gardalio.bitslice;

import android.content.Context;

public final class QuizRepository implements QuizContract2.QuizSource {
    /**
     * RandomQuestionSource binds the literal "40" as the quiz total. Keep the two in step if this
     * value changes.
     */
    private final int questionCount = 40;

    QuizDatabase db;
    AssetRepository assets;

    public QuizRepository(Context context) {
        assets = new AssetRepository(context);
        db = QuizDatabase.getInstance(context);
    }

    @Override
    public final cyj<Quiz> loadQuizzes() {
        return cyj.a(new QuizListSource(this));
    }

    @Override
    public final cyj<Question> loadQuestions(final Quiz quiz) {
        // Every question row is passed through QuestionAssetMapper, which swaps its placeholder
        // assets for loaded ones.
        return cyj.a(new QuizQuestionSource(this, quiz)).a(new QuestionAssetMapper(this));
    }

    @Override
    public final cyj<Question> loadRandomQuestions() {
        return cyj.a(new RandomQuestionSource(this)).a(new RandomQuestionMapper(this));
    }
}
