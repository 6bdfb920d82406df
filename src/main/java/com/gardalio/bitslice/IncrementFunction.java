/*
 * Stateless shared function that adds one to a Long; the countdown scan uses it to count ticks, so
 * seed 0 becomes 1, then 2, up to 30.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Function;

final class IncrementFunction implements Function {
    private static final IncrementFunction INSTANCE = new IncrementFunction();

    private IncrementFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object o) {
        Long l = (Long) o;
        return l + 1;
    }
}
