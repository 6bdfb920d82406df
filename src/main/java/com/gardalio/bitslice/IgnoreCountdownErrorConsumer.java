package com.gardalio.bitslice;

/**
 * Shared instance that drops countdown errors without any action.
 */
final class IgnoreCountdownErrorConsumer implements czi {
    private static final IgnoreCountdownErrorConsumer INSTANCE = new IgnoreCountdownErrorConsumer();

    private IgnoreCountdownErrorConsumer() {
    }

    public static czi getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(Object throwable) {
    }
}
