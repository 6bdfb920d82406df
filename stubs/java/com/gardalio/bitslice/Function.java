// Stand-in for RxJava's Function, relocated into the app's package: it is RxJava's Function.
package com.gardalio.bitslice;

public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
