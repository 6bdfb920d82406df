package com.gardalio.bitslice;

import android.content.Context;

public final class NativeLibLoader {
    /**
     * Loads lib<name>.so from the app's native library path.
     */
    public static void load(Context context, String name) {
        System.loadLibrary(name);
    }
}
