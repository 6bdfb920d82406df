/*
 * Shows one bitmap of a pair on an ImageView, chosen by the parity of each tick.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

final class ImageSwapConsumer implements Consumer {
    private final ImageView view;
    private final Pair<Bitmap, Bitmap> bitmaps;

    ImageSwapConsumer(ImageView view, Pair<Bitmap, Bitmap> bitmaps) {
        this.view = view;
        this.bitmaps = bitmaps;
    }

    @Override
    public final void accept(Object tick) {
        // The tick must be a Long: even ticks (0, 2, 4) show first and odd ticks show second.
        this.view.setImageBitmap(((Long) tick) % 2L == 0L ? this.bitmaps.first : this.bitmaps.second);
    }
}
