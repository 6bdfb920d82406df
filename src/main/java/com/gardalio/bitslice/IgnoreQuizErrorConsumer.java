package com.gardalio.bitslice;

/**
 * Shared instance that drops render errors without any action.
 */
final class IgnoreQuizErrorConsumer implements czi {
    private static final IgnoreQuizErrorConsumer INSTANCE = new IgnoreQuizErrorConsumer();

    private IgnoreQuizErrorConsumer() {
    }

    public static czi getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(Object throwable) {
    }
}
