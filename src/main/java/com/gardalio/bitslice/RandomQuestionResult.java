package com.gardalio.bitslice;

final class RandomQuestionResult implements czj {
    private final Question question;

    RandomQuestionResult(Question question) {
        this.question = question;
    }

    @Override
    public final Object a(Object value) {
        return question;
    }
}
