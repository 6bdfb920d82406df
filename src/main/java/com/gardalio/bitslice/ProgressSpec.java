/*
 * Gathers the progress drawable's settings into one holder. Every field is final and set once in
 * the constructor, so the drawable and its animators read one fixed configuration.
 */
package com.gardalio.bitslice;

import android.view.animation.Interpolator;

/**
 * What CircularProgressDrawable.Builder chose: the stroke, colours, speeds and sweep range.
 */
final class ProgressSpec {
    final Interpolator rotationInterpolator;
    final Interpolator sweepInterpolator;
    final float strokeWidth;
    final int[] colors;
    final float rotationSpeed;
    final float sweepSpeed;
    final int minSweepAngle;
    final int maxSweepAngle;
    final int strokeStyle;

    ProgressSpec(Interpolator rotationInterpolator, Interpolator sweepInterpolator, float strokeWidth,
            int[] colors, float rotationSpeed, float sweepSpeed, int minSweepAngle, int maxSweepAngle,
            int strokeStyle) {
        this.rotationInterpolator = rotationInterpolator;
        this.sweepInterpolator = sweepInterpolator;
        this.strokeWidth = strokeWidth;
        // The array reference is stored as given, so changes the caller makes to it later show
        // through here.
        this.colors = colors;
        this.rotationSpeed = rotationSpeed;
        this.sweepSpeed = sweepSpeed;
        this.minSweepAngle = minSweepAngle;
        this.maxSweepAngle = maxSweepAngle;
        this.strokeStyle = strokeStyle;
    }
}
