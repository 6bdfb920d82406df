// Stand-in for RxJava's Action under its obfuscated name.
package com.gardalio.bitslice;

public interface czf {
    void a() throws Exception;
}
