// Stand-in for RxJava's Disposable, relocated into the app's package: a cyw, so dispose() and a()
// both hand on to the io.reactivex Disposable it wraps.
package com.gardalio.bitslice;

public class Disposable extends cyw {
    Disposable(io.reactivex.disposables.Disposable rx) {
        super(rx);
    }

    public void dispose() {
        a();
    }
}
