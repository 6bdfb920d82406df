// Stand-in for RxAndroid's AndroidSchedulers, relocated into the app's package: the main thread
// scheduler is cyt's.
package com.gardalio.bitslice;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return cyt.a();
    }

    /** mainThread */
    public static Scheduler a() {
        return mainThread();
    }
}
