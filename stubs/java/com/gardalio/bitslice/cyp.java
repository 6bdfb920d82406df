// Stand-in for RxJava's Single under an obfuscated name (the one-result type cyj's b() and a()
// return): wraps an io.reactivex.Single and hands each operator on to it.
package com.gardalio.bitslice;

public class cyp<T> {
    final io.reactivex.Single<T> rx;

    cyp(io.reactivex.Single<T> rx) {
        this.rx = rx;
    }

    /** observeOn */
    public cyp<T> a(Scheduler scheduler) {
        return new cyp<>(rx.observeOn(scheduler.rx));
    }

    /** subscribe */
    public cyw a(czi<? super T> onSuccess) {
        return new cyw(rx.subscribe(t -> onSuccess.a(t)));
    }

    /** map */
    public <R> cyp<R> b(czj<? super T, ? extends R> mapper) {
        return new cyp<>(rx.map(t -> mapper.a(t)));
    }
}
