// Stand-in for RxJava's Flowable, relocated into the app's package as Observable: wraps an
// io.reactivex.Observable and hands each operator on to it.
package com.gardalio.bitslice;

import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class Observable<T> implements Publisher<T> {
    final io.reactivex.Observable<T> rx;

    Observable(io.reactivex.Observable<T> rx) {
        this.rx = rx;
    }

    public static <T> Observable<T> just(T item) {
        return new Observable<>(io.reactivex.Observable.just(item));
    }

    /** interval */
    public static Observable<Long> a(long period, TimeUnit unit, Scheduler scheduler) {
        return new Observable<>(io.reactivex.Observable.interval(period, unit, scheduler.rx));
    }

    public Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(rx.subscribeOn(scheduler.rx));
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(rx.observeOn(scheduler.rx));
    }

    /** observeOn */
    public Observable<T> a(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    /** filter */
    public Observable<T> a(Condition condition) {
        return new Observable<>(rx.filter(t -> condition.test()));
    }

    public Observable<T> doOnNext(Consumer<? super T> onNext) {
        return new Observable<>(rx.doOnNext(onNext));
    }

    public Observable<T> doOnEach(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Action onAfterTerminate) {
        return new Observable<>(rx.doOnNext(onNext).doOnError(onError).doOnComplete(onComplete)
                .doAfterTerminate(onAfterTerminate));
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return new Disposable(rx.subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return new Disposable(rx.subscribe(onNext, onError));
    }

    /** subscribe */
    public Disposable b(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        rx.subscribe(observer);
    }
}
