package com.gardalio.bitslice;

/**
 * Shared instance that ignores each countdown tick.
 */
final class IgnoreCountdownTickConsumer implements czi {
    private static final IgnoreCountdownTickConsumer INSTANCE = new IgnoreCountdownTickConsumer();

    private IgnoreCountdownTickConsumer() {
    }

    public static czi getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(Object step) {
    }
}
