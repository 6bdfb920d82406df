// Stand-in for RxJava's FlowableDelay, relocated into the app's package: hands on to
// Observable.delay, by one unit (its caller names no amount).
package com.gardalio.bitslice;

import java.util.concurrent.TimeUnit;

public class FlowableDelay<T> extends Observable<T> {
    public FlowableDelay(Observable<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source.rx.delay(1, unit, scheduler.rx));
    }
}
