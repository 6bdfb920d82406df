package com.gardalio.sya9a;

import android.app.Application;

import net.NDKUtils;

/**
 * Loads the native media library before any activity decodes or plays media.
 */
public class App extends Application {
    @Override public void onCreate() {
        super.onCreate();
        NDKUtils.initialize(this);
    }
}
