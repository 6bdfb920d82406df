// Stand-in for RxJava's Disposable under its obfuscated name: hands on to the
// io.reactivex.disposables.Disposable it wraps.
package com.gardalio.bitslice;

public class cyw {
    final io.reactivex.disposables.Disposable rx;

    cyw(io.reactivex.disposables.Disposable rx) {
        this.rx = rx;
    }

    /** dispose */
    public void a() {
        rx.dispose();
    }
}
