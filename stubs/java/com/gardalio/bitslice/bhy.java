// Stand-in for an unknown outside login-refresh hook (its callback type) that this build does not
// have; only RefreshListener, which nothing uses, implements it.
package com.gardalio.bitslice;

public interface bhy {

    void a(boolean isLoggedIn);
}
