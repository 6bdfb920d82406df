/*
 * Loads the three assets of each random question, writes them into its matching slots and emits
 * that question as a Single after the asset stream completes.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Function;

final class RandomQuestionMapper implements Function {
    private final QuizRepository repository;

    RandomQuestionMapper(QuizRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object value) {
        final Question question = (Question) value;
        return repository.assets.loadAssets(
                question.image.id,
                question.audio.id,
                question.animation.id
        ).doOnNext(new RandomQuestionUpdater(question)).toList().map(new RandomQuestionResult(question));
    }
}
