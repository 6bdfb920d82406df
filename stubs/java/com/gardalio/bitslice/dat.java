// Stand-in for RxJava's ObservableTake under its obfuscated name: hands on to Observable.take.
package com.gardalio.bitslice;

public class dat<T> extends cyj<T> {
    public dat(cyj<T> source, long count) {
        super(source.rx.take(count));
    }
}
