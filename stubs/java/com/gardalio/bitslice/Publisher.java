// Stand-in for the Reactive Streams Publisher, relocated into the app's package: a source of
// items, here RxJava's ObservableSource.
package com.gardalio.bitslice;

import io.reactivex.ObservableSource;

public interface Publisher<T> extends ObservableSource<T> {
}
