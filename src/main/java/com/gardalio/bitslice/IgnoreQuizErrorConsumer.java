/*
 * Shared error handler for the question render chain; it drops the throwable, so a failed step
 * ends the chain without starting the countdown.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class IgnoreQuizErrorConsumer implements Consumer {
    private static final IgnoreQuizErrorConsumer INSTANCE = new IgnoreQuizErrorConsumer();

    private IgnoreQuizErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object throwable) {
    }
}
