/*
 * Ignores the collected asset list and returns the captured question, whose slots QuestionUpdater
 * has already filled.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Function;

final class QuestionResult implements Function {
    private final Question question;

    QuestionResult(Question question) {
        this.question = question;
    }

    @Override
    public final Object apply(Object value) {
        return question;
    }
}
