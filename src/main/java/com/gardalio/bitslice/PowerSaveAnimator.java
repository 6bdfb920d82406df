package com.gardalio.bitslice;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Used while the system saves power: a still arc of 300 degrees, with no animators running.
 */
final class PowerSaveAnimator implements ProgressAnimator {
    private final CircularProgressDrawable drawable;

    PowerSaveAnimator(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void start() {
        drawable.invalidateSelf();
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        canvas.drawArc(drawable.arcBounds, -90.0F, 300.0F, false, paint);
    }
}
