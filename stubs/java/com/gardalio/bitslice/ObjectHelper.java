// Stand-in for RxJava's ObjectHelper, relocated into the app's package: hands on to RxJava's own.
package com.gardalio.bitslice;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }

    public static int verifyPositive(int value, String paramName) {
        return io.reactivex.internal.functions.ObjectHelper.verifyPositive(value, paramName);
    }
}
