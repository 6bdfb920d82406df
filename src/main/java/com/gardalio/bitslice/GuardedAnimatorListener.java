package com.gardalio.bitslice;

import android.animation.Animator;

/**
 * Calls onEnd at every end; isActive is false when that end came from a cancel, so a cancelled
 * animation does not chain the next one.
 */
abstract class GuardedAnimatorListener implements Animator.AnimatorListener {
    private boolean cancelled;

    protected abstract void onEnd();

    protected final boolean isActive() {
        return !cancelled;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onEnd();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
