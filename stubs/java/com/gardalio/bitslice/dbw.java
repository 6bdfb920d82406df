// Stand-in for RxJava's Schedulers under its obfuscated name: hands on to io.reactivex's.
package com.gardalio.bitslice;

public final class dbw {
    private dbw() {
    }

    /** io */
    public static Scheduler a() {
        return new Scheduler(io.reactivex.schedulers.Schedulers.io());
    }

    /** computation */
    public static Scheduler b() {
        return new Scheduler(io.reactivex.schedulers.Schedulers.computation());
    }
}
