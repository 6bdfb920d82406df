/*
 * Ignores the emitted value and calls SplashActivity.openMainScreen with the activity given to the
 * constructor.
 */
package com.gardalio.bitslice;

import com.gardalio.sya9a.ui.SplashActivity;

import io.reactivex.functions.Consumer;

public final class SplashStartConsumer implements Consumer {
    private final SplashActivity activity;

    public SplashStartConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        SplashActivity.openMainScreen(this.activity);
    }
}
