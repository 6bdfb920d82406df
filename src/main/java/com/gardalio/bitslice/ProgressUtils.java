package com.gardalio.bitslice;

import android.animation.ValueAnimator;
import android.os.PowerManager;

final class ProgressUtils {
    static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /**
     * The interpolated fraction of the animator's latest frame, 0 to 1.
     */
    static float getAnimatedFraction(ValueAnimator animator) {
        return animator.getAnimatedFraction();
    }
}
