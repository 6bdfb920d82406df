package com.gardalio.bitslice;

import android.view.animation.Interpolator;

/**
 * Starts and ends the sweep slowly and runs fastest midway: 0.5 gives 0.5, 0.25 about 0.15.
 */
final class SweepInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return (float) (Math.cos((input + 1.0) * Math.PI) / 2.0 + 0.5);
    }
}
