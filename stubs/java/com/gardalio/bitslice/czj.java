// Stand-in for RxJava's Function under its obfuscated name.
package com.gardalio.bitslice;

public interface czj<T, R> {
    R a(T value) throws Exception;
}
