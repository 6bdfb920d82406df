// Stand-in for the app's filter predicate (RxJava's Predicate, without its value):
// Observable.a(Condition) asks it for each item.
package com.gardalio.bitslice;

public interface Condition {
    boolean test() throws Exception;
}
