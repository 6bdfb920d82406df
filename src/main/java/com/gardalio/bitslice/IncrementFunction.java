package com.gardalio.bitslice;

/**
 * Adds 1 to a Long. For example, 4 gives 5. A null input throws on unboxing.
 */
final class IncrementFunction implements czg {
    private static final IncrementFunction INSTANCE = new IncrementFunction();

    private IncrementFunction() {
    }

    public static czg getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object o) {
        Long l = (Long) o;
        return l + 1;
    }
}
