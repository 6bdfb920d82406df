/*
 * Alternates an ImageView between two bitmaps every delayMillis (750 ms) while loading is true. An
 * interval on the computation scheduler emits tick numbers, and DelayedSwapPredicate drops ticks
 * while loading is false. ImageSwapConsumer then picks a bitmap by tick parity on the main thread.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DelayedImageSwitcher {
    private Disposable pending;
    private int delayMillis = 750;
    public boolean loading;

    /**
     * Ends the ticks but leaves loading unchanged.
     */
    public final void cancel() {
        if (this.pending != null) {
            this.pending.dispose();
        }
    }

    // Alternates between the two bitmaps on every tick while loading
    public final void scheduleSwap(ImageView view, Pair<Bitmap, Bitmap> bitmaps) {
        loading = true;
        // Only one subscription is kept, so the earlier one is disposed and two intervals never
        // write to the same view.
        if (pending != null) {
            pending.dispose();
        }
        // The first tick, 0, arrives after delayMillis and shows the first bitmap.
        pending = Flowable.interval(delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation()).filter(
                new DelayedSwapPredicate(this)).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new ImageSwapConsumer(view, bitmaps));
    }
}
