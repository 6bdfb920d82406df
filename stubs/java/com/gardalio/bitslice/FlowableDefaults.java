// Stand-in for Flowable.bufferSize(), relocated into the app's package: RxJava's default buffer
// size.
package com.gardalio.bitslice;

public final class FlowableDefaults {
    private FlowableDefaults() {
    }

    public static int bufferSize() {
        return io.reactivex.Observable.bufferSize();
    }
}
