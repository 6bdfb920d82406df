package com.gardalio.bitslice;

import android.os.Build;
import android.os.Bundle;

/**
 * Holds a string, text, an array of text, a flag and a Bundle, each exposed only through its own
 * read-only override below.
 */
public final class cu extends cw.a {
    private static a g;
    public static final cw.a.a_2 a;
    private String b;
    private CharSequence c;
    private CharSequence[] d;
    private boolean e;
    private Bundle f;

    static {
        // g is chosen once, when the class loads, by SDK level: 20 and up gets b, 16 to 19 gets d,
        // and anything lower gets c.
        if (Build.VERSION.SDK_INT >= 20) {
            g = new b();
        } else if (Build.VERSION.SDK_INT >= 16) {
            g = new d();
        } else {
            g = new c();
        }
        a = new cw.a.a_2() {};
    }

    @Override
    public final String a() {
        return b;
    }

    @Override
    public final CharSequence b() {
        return c;
    }

    @Override
    public final CharSequence[] c() {
        return d;
    }

    @Override
    public final boolean d() {
        return e;
    }

    @Override
    public final Bundle e() {
        return f;
    }

    static final class b implements a {}

    static final class d implements a {}

    static final class c implements a {}

    interface a {}
}
