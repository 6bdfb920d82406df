package com.gardalio.bitslice;

final class QuestionResult implements czj {
    private final Question question;

    QuestionResult(Question question) {
        this.question = question;
    }

    @Override
    public final Object a(Object value) {
        return question;
    }
}
