// Stand-in for RxJava's FlowableDoOnLifecycle, relocated into the app's package: hands on to
// Observable.doOnLifecycle (onDispose runs when disposed before the end).
package com.gardalio.bitslice;

public class FlowableDoOnLifecycle<T> extends Observable<T> {
    public FlowableDoOnLifecycle(Observable<T> source, Consumer<? super Disposable> onSubscribe,
            Action onDispose) {
        super(source.rx.doOnLifecycle(d -> onSubscribe.accept(new Disposable(d)), onDispose));
    }
}
