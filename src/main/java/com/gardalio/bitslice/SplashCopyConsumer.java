/*
 * Ignores the emitted value and calls SplashActivity.onInsufficientSpace with the activity and
 * file given to the constructor.
 */
package com.gardalio.bitslice;

import com.gardalio.sya9a.ui.SplashActivity;

import java.io.File;

import io.reactivex.functions.Consumer;

public final class SplashCopyConsumer implements Consumer {
    private final SplashActivity activity;
    private final File file;

    public SplashCopyConsumer(SplashActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void accept(Object o) {
        SplashActivity.onInsufficientSpace(this.activity, this.file);
    }
}
