/*
 * Discards the asset list and returns the captured question, which RandomQuestionUpdater has
 * already updated.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Function;

final class RandomQuestionResult implements Function {
    private final Question question;

    RandomQuestionResult(Question question) {
        this.question = question;
    }

    @Override
    public final Object apply(Object value) {
        return question;
    }
}
