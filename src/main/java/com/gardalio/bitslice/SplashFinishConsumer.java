/*
 * Ignores the emitted value and calls SplashActivity.onInstallStarted with the activity given to
 * the constructor.
 */
package com.gardalio.bitslice;

import com.gardalio.sya9a.ui.SplashActivity;

import io.reactivex.functions.Consumer;

public final class SplashFinishConsumer implements Consumer {
    private final SplashActivity activity;

    public SplashFinishConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        SplashActivity.onInstallStarted(this.activity);
    }
}
