// Stand-in for RxJava's ScalarCallable, relocated into the app's package: a source that holds one
// value already, read without subscribing.
package com.gardalio.bitslice;

public interface CallableSupplier<T> {
    T call();
}
