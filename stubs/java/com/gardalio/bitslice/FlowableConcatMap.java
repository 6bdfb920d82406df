// Stand-in for RxJava's FlowableConcatMap, relocated into the app's package: hands on to
// Observable.concatMap.
package com.gardalio.bitslice;

public class FlowableConcatMap<T, R> extends Observable<R> {
    public FlowableConcatMap(Observable<T> source,
            Function<? super T, ? extends Publisher<? extends R>> mapper, int bufferSize) {
        super(source.rx.concatMap(mapper, bufferSize));
    }
}
