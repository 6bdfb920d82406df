// Stand-in for RxJavaPlugins, relocated into the app's package: hands on to
// RxJavaPlugins.onAssembly.
package com.gardalio.bitslice;

import io.reactivex.plugins.RxJavaPlugins;

public final class RxPlugins {
    private RxPlugins() {
    }

    public static <T> Observable<T> onAssembly(Observable<T> source) {
        return new Observable<>(RxJavaPlugins.onAssembly(source.rx));
    }
}
