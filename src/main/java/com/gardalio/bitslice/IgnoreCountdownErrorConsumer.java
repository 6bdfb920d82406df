/*
 * Shared stateless error handler for the countdown subscription; it discards the throwable, so an
 * error ends the timer without running the completion that calls submitAnswer.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class IgnoreCountdownErrorConsumer implements Consumer {
    private static final IgnoreCountdownErrorConsumer INSTANCE = new IgnoreCountdownErrorConsumer();

    private IgnoreCountdownErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object throwable) {
    }
}
