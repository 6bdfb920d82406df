// Stand-in for RxJava's ObservableMap under its obfuscated name: hands on to Observable.map.
package com.gardalio.bitslice;

public class dar<T, R> extends cyj<R> {
    public dar(cyj<T> source, czg<? super T, ? extends R> function) {
        super(source.rx.map(t -> function.a(t)));
    }
}
