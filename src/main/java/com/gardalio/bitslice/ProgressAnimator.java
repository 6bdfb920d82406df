package com.gardalio.bitslice;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drives and draws CircularProgressDrawable's arc.
 */
interface ProgressAnimator {
    void start();

    void stop();

    void draw(Canvas canvas, Paint paint);
}
