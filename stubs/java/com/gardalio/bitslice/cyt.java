// Stand-in for RxAndroid's AndroidSchedulers under its obfuscated name: a scheduler that posts to
// a Handler on the main Looper.
package com.gardalio.bitslice;

import android.os.Handler;
import android.os.Looper;

public final class cyt {
    private cyt() {
    }

    /** mainThread */
    public static Scheduler a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return new Scheduler(io.reactivex.schedulers.Schedulers.from(handler::post));
    }
}
