package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

public final class DelayedImageSwitcher {
    private Disposable pending;
    private int delayMillis = 750;
    public boolean loading;

    public final void cancel() {
        if (this.pending != null) {
            this.pending.a();
        }
    }

    // Alternates between the two bitmaps on every tick while loading
    public final void scheduleSwap(ImageView view, ek<Bitmap, Bitmap> bitmaps) {
        // Set before the chain is built because DelayedSwapPredicate reads this flag; clearing it
        // is what ends the swapping.
        loading = true;
        if (pending != null) {
            pending.a();
        }
        pending = Observable.a(delayMillis, TimeUnit.MILLISECONDS, Schedulers.b()).a(
                new DelayedSwapPredicate(this)).a(
                AndroidSchedulers.a()).b(new ImageSwapConsumer(view, bitmaps));
    }
}
