/*
 * For each question, loads its image, audio and animation assets, writes each into the matching
 * slot, and emits the same question as a Single once all the rows are read.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Function;

final class QuestionAssetMapper implements Function {
    private final QuizRepository repository;

    QuestionAssetMapper(QuizRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object value) {
        final Question question = (Question) value;
        return repository.assets.loadAssets(
                question.image.id,
                question.audio.id,
                question.animation.id
        ).doOnNext(new QuestionUpdater(question)).toList().map(new QuestionResult(question));
    }
}
