/*
 * Runnable that, when run, calls InfractionListFragment.handleView with the owner fragment and
 * view it was created with, so that call can be queued and run later.
 */
package com.gardalio.bitslice;

import android.view.View;

final class ViewPostRunnable implements Runnable {
    private final InfractionListFragment owner;
    private final View view;

    private ViewPostRunnable(InfractionListFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public static Runnable create(InfractionListFragment owner, View view) {
        return new ViewPostRunnable(owner, view);
    }

    @Override
    public final void run() {
        InfractionListFragment.handleView(owner, view);
    }
}
