// Stand-in for RxJavaPlugins under its obfuscated name: hands on to RxJavaPlugins.onAssembly.
package com.gardalio.bitslice;

import io.reactivex.plugins.RxJavaPlugins;

public final class dbv {
    private dbv() {
    }

    /** onAssembly */
    public static <T> cyj<T> a(cyj<T> source) {
        return new cyj<>(RxJavaPlugins.onAssembly(source.rx));
    }
}
