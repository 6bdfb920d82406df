// Stand-in for the support library's Pair, renamed: two values held together.
package com.gardalio.bitslice;

public class ek<A, B> {
    public final A a;
    public final B b;

    public ek(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
