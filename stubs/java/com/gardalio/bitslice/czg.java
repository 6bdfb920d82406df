// Stand-in for RxJava's Function under another obfuscated name (the one dar maps with).
package com.gardalio.bitslice;

public interface czg<T, R> {
    R a(T value) throws Exception;
}
