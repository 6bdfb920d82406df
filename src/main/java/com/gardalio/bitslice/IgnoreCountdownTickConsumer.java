/*
 * Shared no-op onNext handler for the countdown; the per-tick display already happens in an
 * earlier doOnNext, so the subscriber drops every value.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class IgnoreCountdownTickConsumer implements Consumer {
    private static final IgnoreCountdownTickConsumer INSTANCE = new IgnoreCountdownTickConsumer();

    private IgnoreCountdownTickConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object step) {
    }
}
