/*
 * Draws an animated circular progress arc as an Android Drawable, leaving the timing and drawing
 * to a ProgressAnimator chosen by power save mode. The Builder collects stroke, color, speed and
 * sweep settings and packs them into a ProgressSpec. It passes that spec, with the system
 * PowerManager, to the constructor. The constructor sets up one stroke Paint that the animator
 * draws with and may recolor. arcBounds is recomputed on every bounds change and is the rectangle
 * the arc is drawn in. start checks power save mode again before starting the animator, and draw
 * paints nothing unless running is set.
 */
package com.gardalio.bitslice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * Inset from the drawable bounds by half the stroke width plus 0.5, so the stroke stays inside
     * them; SweepAnimator draws into this rectangle.
     */
    final RectF arcBounds = new RectF();
    private PowerManager powerManager;
    private ProgressSpec spec;
    private ProgressAnimator animator;
    private boolean running;
    /**
     * Package-visible so SweepAnimator can set its color while animating.
     */
    Paint paint;

    CircularProgressDrawable(PowerManager powerManager, ProgressSpec spec) {
        this.spec = spec;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spec.strokeWidth);
        Paint.Cap cap;
        // A strokeStyle of 1 gives round line ends and any other value flat butt ends; the Builder
        // always sets 1.
        if (spec.strokeStyle == 1) {
            cap = Paint.Cap.ROUND;
        } else {
            cap = Paint.Cap.BUTT;
        }

        paint.setStrokeCap(cap);
        // Only the first color is applied here, so colors needs at least one entry or this throws
        // ArrayIndexOutOfBoundsException.
        paint.setColor(spec.colors[0]);
        this.paint = paint;
        this.powerManager = powerManager;
        // Must come after powerManager is assigned, because updateAnimator reads it to pick the
        // first animator.
        this.updateAnimator();
    }

    // Switches between the full animation and the power save variant
    private void updateAnimator() {
        if (ProgressUtils.isPowerSaveMode(this.powerManager)) {
            // A new animator is made only when the current one is of the wrong kind for the mode,
            // so repeated calls keep the same instance. The old one is stopped first so its
            // animations stop updating.
            if (this.animator == null || !(this.animator instanceof PowerSaveAnimator)) {
                if (this.animator != null) {
                    this.animator.stop();
                }

                this.animator = new PowerSaveAnimator(this);
            }
        } else if (this.animator == null || this.animator instanceof PowerSaveAnimator) {
            if (this.animator != null) {
                this.animator.stop();
            }

            this.animator = new SweepAnimator(this, this.spec);
        }

    }

    /**
     * Called on each animator update. Once no callback is attached, the animation is stopped
     * rather than left running, and a redraw is still requested.
     */
    public final void refresh() {
        if (this.getCallback() == null) {
            this.stop();
        }

        this.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.isRunning()) {
            this.animator.draw(canvas, this.paint);
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the arc leaves most of the bounds transparent.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float strokeWidth = this.spec.strokeWidth;
        // Example: bounds 0..100 with strokeWidth 10 give arcBounds 5.5..94.5, so a stroke
        // centered on the arc path fits inside the bounds.
        this.arcBounds.left = bounds.left + strokeWidth / 2.0F + 0.5F;
        this.arcBounds.right = bounds.right - strokeWidth / 2.0F - 0.5F;
        this.arcBounds.top = bounds.top + strokeWidth / 2.0F + 0.5F;
        this.arcBounds.bottom = bounds.bottom - strokeWidth / 2.0F - 0.5F;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final void start() {
        // Checked on every start, so a change of power save mode since construction takes effect
        // here.
        this.updateAnimator();
        this.animator.start();
        this.running = true;
        this.invalidateSelf();
    }

    @Override
    public final void stop() {
        // running is cleared before the invalidate, so the redraw it triggers paints nothing.
        this.running = false;
        this.animator.stop();
        this.invalidateSelf();
    }

    public static final class Builder {
        /**
         * Shared by every Builder, since interpolators hold no per-drawable state.
         */
        private static final Interpolator SWEEP_INTERPOLATOR = new SweepInterpolator();
        private static final Interpolator LINEAR_ROTATION_INTERPOLATOR = new LinearInterpolator();
        int strokeStyle;
        private PowerManager powerManager;
        public float strokeWidth;
        public int[] colors;
        public float rotationSpeed;
        public float sweepSpeed;
        public int minSweepAngle;
        public int maxSweepAngle;
        private Interpolator sweepInterpolator;
        private Interpolator rotationInterpolator;

        public Builder(Context context) {
            this(context, false);
        }

        /**
         * With indeterminate true, colors and the sweep range are fixed (one blue color, 20 to 300
         * degrees); otherwise they come from resources. Stroke width always comes from resources,
         * both speeds start at 1, and strokeStyle starts at 1 (round ends).
         */
        public Builder(Context context, boolean indeterminate) {
            sweepInterpolator = SWEEP_INTERPOLATOR;
            rotationInterpolator = LINEAR_ROTATION_INTERPOLATOR;
            this.strokeWidth = context.getResources().getDimension(R.dimen.cpb_default_stroke_width);
            this.rotationSpeed = 1.0F;
            this.sweepSpeed = 1.0F;
            if (indeterminate) {
                this.colors = new int[]{Color.BLUE};
                this.minSweepAngle = 20;
                this.maxSweepAngle = 300;
            } else {
                this.colors = new int[]{context.getResources().getColor(R.color.cpb_default_color)};
                this.minSweepAngle = context.getResources().getInteger(R.integer.cpb_default_min_sweep_angle);
                this.maxSweepAngle = context.getResources().getInteger(R.integer.cpb_default_max_sweep_angle);
            }

            this.strokeStyle = 1;
            Object powerService = context.getSystemService(Context.POWER_SERVICE);
            this.powerManager = (PowerManager) powerService;
        }

        public final CircularProgressDrawable build() {
            // The argument order must match ProgressSpec's constructor, with the rotation
            // interpolator passed before the sweep interpolator.
            ProgressSpec spec = new ProgressSpec(this.rotationInterpolator, this.sweepInterpolator, this.strokeWidth, this.colors, this.rotationSpeed, this.sweepSpeed, this.minSweepAngle, this.maxSweepAngle, this.strokeStyle);
            return new CircularProgressDrawable(this.powerManager, spec);
        }
    }
}
