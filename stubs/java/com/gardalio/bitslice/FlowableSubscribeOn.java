// Stand-in for RxJava's FlowableSubscribeOn, relocated into the app's package: hands on to
// Observable.subscribeOn.
package com.gardalio.bitslice;

public class FlowableSubscribeOn<T> extends Observable<T> {
    public FlowableSubscribeOn(Observable<T> source, Scheduler scheduler) {
        super(source.rx.subscribeOn(scheduler.rx));
    }
}
