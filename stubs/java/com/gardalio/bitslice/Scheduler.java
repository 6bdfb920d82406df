// Stand-in for RxJava's Scheduler, relocated into the app's package: wraps an
// io.reactivex.Scheduler; both the cyj and the Observable operators take it.
package com.gardalio.bitslice;

public class Scheduler {
    final io.reactivex.Scheduler rx;

    Scheduler(io.reactivex.Scheduler rx) {
        this.rx = rx;
    }
}
