// Stand-in for RxJava's ObservableOnSubscribe under its obfuscated name: the body of cyj.a(cyl).
package com.gardalio.bitslice;

public interface cyl<T> {
    void a(cyk<T> emitter) throws Exception;
}
