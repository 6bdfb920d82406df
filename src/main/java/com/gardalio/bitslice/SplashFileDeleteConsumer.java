/*
 * One shared, stateless consumer that passes each emitted value, which must be a File or the cast
 * throws, to SplashActivity.ensureParentDir.
 */
package com.gardalio.bitslice;

import com.gardalio.sya9a.ui.SplashActivity;

import java.io.File;

import io.reactivex.functions.Consumer;

public final class SplashFileDeleteConsumer implements Consumer {
    private static final SplashFileDeleteConsumer INSTANCE = new SplashFileDeleteConsumer();

    private SplashFileDeleteConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object file) {
        SplashActivity.ensureParentDir((File)file);
    }
}
