// Stand-in for an unknown outside login-refresh hook that this build does not have; only
// RefreshListener, which nothing uses, calls it, and it does nothing.
package com.gardalio.bitslice;

public class csj {

    public static void d() {
    }
}
