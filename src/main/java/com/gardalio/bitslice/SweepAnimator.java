/*
 * Runs the full circular progress animation: an endless rotation plus an arc that grows and
 * shrinks in turn, changing color between cycles. Four ValueAnimators share state through fields.
 * rotationAnimator sets rotationAngle, and fadeAnimator lowers alpha. sweepAnimator and
 * sweepReverseAnimator set currentSweep and start each other from their end listeners, but only
 * when isActive passes. Every update calls drawable.refresh, and draw turns rotationAngle,
 * rotationOffset, currentSweep, isSweeping and alpha into one drawArc call. start launches the
 * rotation and the first grow, and stop cancels all four animators.
 */
package com.gardalio.bitslice;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

final class SweepAnimator implements ProgressAnimator {
    /**
     * Ranges 0 to 360, set by rotationAnimator on every frame.
     */
    float rotationAngle;
    CircularProgressDrawable drawable;
    private Interpolator sweepInterpolator;
    private Interpolator rotationInterpolator;
    private int[] colors;
    /**
     * Index in colors of currentColor; it moves forward by one, wrapping around, after each shrink
     * ends.
     */
    private int colorIndex;
    private int currentColor;
    private float sweepSpeed;
    private float rotationSpeed;
    private int minSweepAngle;
    private int maxSweepAngle;
    /**
     * Set only by start and cleared when the first grow ends; while it is true, the grow starts
     * from 0 instead of minSweepAngle.
     */
    private boolean isReversed;
    /**
     * True while the arc grows and false while it shrinks; draw uses it to decide which end of the
     * arc stays fixed.
     */
    private boolean isSweeping;
    /**
     * Gains degrees at each phase change so the arc does not jump when isSweeping flips; draw
     * reduces the final angle with % 360.
     */
    private float rotationOffset;
    private float currentSweep;
    /**
     * Below 1, draw shortens the arc in proportion instead of changing the paint's alpha.
     */
    private float alpha;
    private ValueAnimator rotationAnimator;
    private ValueAnimator sweepAnimator;
    private ValueAnimator sweepReverseAnimator;
    private ValueAnimator fadeAnimator;

    public SweepAnimator(CircularProgressDrawable drawable, ProgressSpec spec) {
        this.rotationOffset = 0.0F;
        this.rotationAngle = 0.0F;
        this.alpha = 1.0F;
        this.drawable = drawable;
        this.sweepInterpolator = spec.sweepInterpolator;
        this.rotationInterpolator = spec.rotationInterpolator;
        this.colorIndex = 0;
        this.colors = spec.colors;
        this.currentColor = this.colors[0];
        this.sweepSpeed = spec.sweepSpeed;
        this.rotationSpeed = spec.rotationSpeed;
        this.minSweepAngle = spec.minSweepAngle;
        this.maxSweepAngle = spec.maxSweepAngle;
        this.rotationAnimator = ValueAnimator.ofFloat(0.0F, 360.0F);
        this.rotationAnimator.setInterpolator(this.rotationInterpolator);
        // Example: rotationSpeed 1 gives one full turn per 2000 ms and speed 2 gives 1000 ms.
        this.rotationAnimator.setDuration((long)(2000.0F / this.rotationSpeed));
        this.rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                float angle = 360.0F * ProgressUtils.getAnimatedFraction(animator);
                SweepAnimator.this.rotationAngle = angle;
                SweepAnimator.this.drawable.refresh();
            }
        });
        // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so the rotation loops forward
        // forever.
        this.rotationAnimator.setRepeatCount(-1);
        this.rotationAnimator.setRepeatMode(1);
        this.sweepAnimator = ValueAnimator.ofFloat((float) this.minSweepAngle, (float) this.maxSweepAngle);
        this.sweepAnimator.setInterpolator(this.sweepInterpolator);
        // 600 ms per grow at sweepSpeed 1, and the shrink below uses the same duration.
        this.sweepAnimator.setDuration((long)(600.0F / this.sweepSpeed));
        this.sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                float fraction = ProgressUtils.getAnimatedFraction(animator);
                // The first grow after start spans 0 to maxSweepAngle, and later grows span min to
                // max. With 20 and 300, fraction 0.5 gives 150 on the first grow and 160
                // afterwards.
                float currentSweep = SweepAnimator.this.isReversed ? fraction * (float)SweepAnimator.this.maxSweepAngle : (float)SweepAnimator.this.minSweepAngle + fraction * (float)(SweepAnimator.this.maxSweepAngle - SweepAnimator.this.minSweepAngle);
                SweepAnimator.this.setCurrentSweep(currentSweep);
            }
        });
        this.sweepAnimator.addListener(new GuardedAnimatorListener() {
            @Override
            protected final void onEnd() {
                if (this.isActive()) {
                    SweepAnimator.this.isReversed = false;
                    SweepAnimator.this.isSweeping = false;
                    // The grow ends at max. Adding 360 - max here while isSweeping turns false
                    // leaves draw's start angle unchanged. With max 300, 60 is added: start
                    // becomes rot - off - 60 + 360 - 300 = rot - off.
                    SweepAnimator.this.rotationOffset += (float)(360 - SweepAnimator.this.maxSweepAngle);
                    SweepAnimator.this.sweepReverseAnimator.start();
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Set on start as well as in the shrink's end listener, so draw anchors the arc's
                // start while it grows.
                SweepAnimator.this.isSweeping = true;
            }
        });
        this.sweepReverseAnimator = ValueAnimator.ofFloat((float)this.maxSweepAngle, (float)this.minSweepAngle);
        this.sweepReverseAnimator.setInterpolator(this.sweepInterpolator);
        this.sweepReverseAnimator.setDuration((long)(600.0F / this.sweepSpeed));
        this.sweepReverseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                float fraction = ProgressUtils.getAnimatedFraction(animator);
                // Maps fraction linearly from max down to min.
                float currentSweep = (float)SweepAnimator.this.maxSweepAngle - fraction * (float)(SweepAnimator.this.maxSweepAngle - SweepAnimator.this.minSweepAngle);
                SweepAnimator.this.setCurrentSweep(currentSweep);
                long duration = animator.getDuration();
                // Blending uses raw play-time progress rather than the interpolated fraction.
                float progress = (float)animator.getCurrentPlayTime() / (float)duration;
                // Blend towards the next color during the last 30% of the animation
                if (SweepAnimator.this.colors.length > 1 && progress > 0.7F) {
                    int argb = SweepAnimator.this.currentColor;
                    int nextIndex = SweepAnimator.this.colorIndex + 1;
                    int wrappedIndex = nextIndex % SweepAnimator.this.colors.length;
                    int nextColor = SweepAnimator.this.colors[wrappedIndex];
                    // Maps progress 0.7..1 onto 0..1; for example, 0.85 gives 0.5, halfway to the
                    // next color.
                    float colorFraction = (progress - 0.7F) / 0.3F;
                    // ArgbEvaluator interpolates each ARGB channel separately.
                    Object blended = SweepAnimator.ARGB_EVALUATOR.evaluate(colorFraction, argb, nextColor);
                    nextColor = (Integer) blended;
                    SweepAnimator.this.drawable.paint.setColor(nextColor);
                }

            }
        });
        this.sweepReverseAnimator.addListener(new GuardedAnimatorListener() {
            @Override
            protected final void onEnd() {
                if (this.isActive()) {
                    SweepAnimator.this.isSweeping = true;
                    // The shrink ends at min, and adding min while isSweeping turns true keeps the
                    // start angle the same modulo 360: rot - off + 360 - min ≡ rot - off - min.
                    SweepAnimator.this.rotationOffset += (float)SweepAnimator.this.minSweepAngle;
                    // The color moves on only here; with a single color the index stays 0.
                    SweepAnimator.this.colorIndex = (SweepAnimator.this.colorIndex + 1) % SweepAnimator.this.colors.length;
                    SweepAnimator.this.currentColor = SweepAnimator.this.colors[SweepAnimator.this.colorIndex];
                    SweepAnimator.this.drawable.paint.setColor(SweepAnimator.this.currentColor);
                    // isReversed is already false, so this grow runs from min to max.
                    SweepAnimator.this.sweepAnimator.start();
                }
            }
        });
        this.fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        this.fadeAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        this.fadeAnimator.setDuration(200L);
        this.fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // alpha falls from 1 to 0 over the 200 ms fade.
                SweepAnimator.this.alpha = 1.0F - ProgressUtils.getAnimatedFraction(valueAnimator);
                SweepAnimator.this.drawable.refresh();
            }
        });
    }

    @Override
    public final void start() {
        // A fade in progress is cancelled and alpha reset, so the arc restarts at full length.
        this.fadeAnimator.cancel();
        // Makes the first grow start from 0 instead of minSweepAngle.
        this.isReversed = true;
        this.alpha = 1.0F;
        // Restores currentColor, since a blend may have left the paint partway to the next color.
        this.drawable.paint.setColor(this.currentColor);
        this.rotationAnimator.start();
        this.sweepAnimator.start();
    }

    public final void setCurrentSweep(float sweep) {
        this.currentSweep = sweep;
        this.drawable.refresh();
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        float startAngle = rotationAngle - rotationOffset;
        if (!isSweeping) {
            // While shrinking, the start is shifted by 360 - sweep so the arc's far end stays put
            // and the tail moves forward.
            startAngle += 360.0F - currentSweep;
        }
        startAngle %= 360.0F;
        float sweepAngle = currentSweep;
        float fadedSweep;
        if (alpha < 1.0F) {
            // Fading keeps the arc's far end and trims its start: a sweep of 200 at alpha 0.5
            // becomes 100, starting 100 degrees later.
            fadedSweep = sweepAngle * alpha;
            startAngle = (startAngle + sweepAngle - fadedSweep) % 360.0F;
            sweepAngle = fadedSweep;
        }

        RectF bounds = drawable.arcBounds;
        boolean useCenter = false;
        // useCenter false draws only the stroked arc, with no wedge to the center.
        canvas.drawArc(bounds, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public final void stop() {
        // ValueAnimator.cancel also calls onAnimationEnd, so whether the two sweeps stop chaining
        // here depends on the isActive checks in their end listeners.
        rotationAnimator.cancel();
        sweepAnimator.cancel();
        sweepReverseAnimator.cancel();
        fadeAnimator.cancel();
    }

    /**
     * Shared by every instance, since neither object holds per-animation state.
     */
    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
}
