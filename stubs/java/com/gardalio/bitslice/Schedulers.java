// Stand-in for RxJava's Schedulers, relocated into the app's package: hands on to io.reactivex's.
package com.gardalio.bitslice;

public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler io() {
        return new Scheduler(io.reactivex.schedulers.Schedulers.io());
    }

    public static Scheduler computation() {
        return new Scheduler(io.reactivex.schedulers.Schedulers.computation());
    }

    /** computation */
    public static Scheduler b() {
        return computation();
    }
}
