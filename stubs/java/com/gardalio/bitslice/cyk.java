// Stand-in for RxJava's ObservableEmitter under its obfuscated name: hands on to the
// io.reactivex.ObservableEmitter it wraps.
package com.gardalio.bitslice;

import io.reactivex.ObservableEmitter;

public class cyk<T> {
    private final ObservableEmitter<T> emitter;

    cyk(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onNext */
    public void a(T value) {
        emitter.onNext(value);
    }

    /** onError */
    public void a(Throwable error) {
        emitter.onError(error);
    }

    /** onComplete */
    public void z_() {
        emitter.onComplete();
    }

    /** isDisposed */
    public boolean b() {
        return emitter.isDisposed();
    }
}
