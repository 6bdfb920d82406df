/*
 * One shared consumer that ignores every value it receives, for subscriptions that need no
 * handler.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
    private static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object o) {
    }
}
