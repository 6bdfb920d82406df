// Stand-in for the app's obfuscated filter predicate: it takes no value, cyj.a(czl) asks it for
// each item.
package com.gardalio.bitslice;

public interface czl {
    boolean a() throws Exception;
}
