// Stand-in for RxJava's Action, relocated into the app's package: it is RxJava's Action.
package com.gardalio.bitslice;

public interface Action extends io.reactivex.functions.Action {
}
