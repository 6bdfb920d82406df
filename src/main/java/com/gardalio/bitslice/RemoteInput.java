/*
 * Implements the abstract getters of RemoteInputCompatBase.RemoteInput, each returning one of this
 * instance's own fields. A static block sets the shared IMPL and FACTORY together when the class
 * loads, so both exist before any instance is used.
 */
package com.gardalio.bitslice;

import android.os.Build;
import android.os.Bundle;

public final class RemoteInput extends RemoteInputCompatBase.RemoteInput {
    /**
     * IMPL is static, so every instance shares the one choice made at class load.
     */
    private static Impl IMPL;
    public static final RemoteInputCompatBase.RemoteInput.Factory FACTORY;
    private String mResultKey;
    private CharSequence mLabel;
    private CharSequence[] mChoices;
    private boolean mAllowFreeFormInput;
    private Bundle mExtras;

    static {
        // IMPL is chosen once, when the class loads, by SDK level: 20 and up gets ImplApi20, 16 to
        // 19 gets ImplJellybean, and anything lower gets ImplBase.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            IMPL = new ImplApi20();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IMPL = new ImplJellybean();
        } else {
            IMPL = new ImplBase();
        }
        // FACTORY is an anonymous implementation of the empty Factory interface, so it adds no
        // methods of its own.
        FACTORY = new RemoteInputCompatBase.RemoteInput.Factory() {};
    }

    @Override
    public final String getResultKey() {
        return mResultKey;
    }

    @Override
    public final CharSequence getLabel() {
        return mLabel;
    }

    @Override
    public final CharSequence[] getChoices() {
        // Returns the array itself rather than a copy, so a caller's changes to its elements show
        // through later calls.
        return mChoices;
    }

    @Override
    public final boolean getAllowFreeFormInput() {
        return mAllowFreeFormInput;
    }

    @Override
    public final Bundle getExtras() {
        return mExtras;
    }

    static final class ImplApi20 implements Impl {}

    static final class ImplJellybean implements Impl {}

    static final class ImplBase implements Impl {}

    interface Impl {}
}
