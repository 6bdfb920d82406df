// Stand-in for RxJava's Consumer under its obfuscated name.
package com.gardalio.bitslice;

public interface czi<T> {
    void a(T value) throws Exception;
}
