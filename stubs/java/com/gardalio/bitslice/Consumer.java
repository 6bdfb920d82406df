// Stand-in for RxJava's Consumer, relocated into the app's package: it is RxJava's Consumer, and
// also a czi so that cyj's operators take it.
package com.gardalio.bitslice;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T>, czi<T> {
    @Override
    default void a(T value) throws Exception {
        accept(value);
    }
}
