// Stand-in for RxJava's Observable under its obfuscated name: wraps an io.reactivex.Observable and
// hands each operator on to it.
package com.gardalio.bitslice;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class cyj<T> {
    final io.reactivex.Observable<T> rx;

    cyj(io.reactivex.Observable<T> rx) {
        this.rx = rx;
    }

    /** create */
    public static <U> cyj<U> a(cyl<U> source) {
        return new cyj<>(io.reactivex.Observable.create(emitter -> source.a(new cyk<>(emitter))));
    }

    /** just */
    public static <U> cyj<U> a(U item) {
        return new cyj<>(io.reactivex.Observable.just(item));
    }

    /** interval */
    public static cyj<Long> a(long period, TimeUnit unit, Scheduler scheduler) {
        return new cyj<>(io.reactivex.Observable.interval(period, unit, scheduler.rx));
    }

    /** subscribeOn */
    public cyj<T> b(Scheduler scheduler) {
        return new cyj<>(rx.subscribeOn(scheduler.rx));
    }

    /** observeOn */
    public cyj<T> a(Scheduler scheduler) {
        return new cyj<>(rx.observeOn(scheduler.rx));
    }

    /** doOnNext */
    public cyj<T> a(czi<? super T> onNext) {
        return new cyj<>(rx.doOnNext(t -> onNext.a(t)));
    }

    /** filter */
    public cyj<T> a(czl predicate) {
        return new cyj<>(rx.filter(t -> predicate.a()));
    }

    /** concatMap over the mapper's single result */
    public <R> cyj<R> a(czj<? super T, ? extends cyp<? extends R>> mapper) {
        return new cyj<>(rx.concatMapSingle(t -> mapper.a(t).rx));
    }

    /** toList */
    public cyp<List<T>> b() {
        return new cyp<>(rx.toList());
    }

    /** toList */
    public cyp<List<T>> a() {
        return new cyp<>(rx.toList());
    }

    /** subscribe */
    public cyw b(czi<? super T> onNext) {
        return new cyw(rx.subscribe(t -> onNext.a(t)));
    }

    /** subscribe */
    public cyw a(czi<? super T> onNext, czi<? super Throwable> onError, czf onComplete) {
        return new cyw(rx.subscribe(t -> onNext.a(t), e -> onError.a(e), () -> onComplete.a()));
    }
}
