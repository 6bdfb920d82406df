// Stand-in for RxJava's ObjectHelper under its obfuscated name: hands on to RxJava's own.
package com.gardalio.bitslice;

public final class czs {
    private czs() {
    }

    /** requireNonNull */
    public static <T> T a(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}
