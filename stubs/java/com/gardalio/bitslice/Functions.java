// Stand-in for RxJava's Functions, relocated into the app's package: callbacks that do nothing.
package com.gardalio.bitslice;

public final class Functions {
    public static final Action EMPTY_ACTION = () -> { };

    private Functions() {
    }

    public static <T> Consumer<T> emptyConsumer() {
        return value -> { };
    }
}
