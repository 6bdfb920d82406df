/*
 * Runnable that, when run, calls QuizListFragment.handleView with the owner fragment and view it
 * was created with, so that call can be queued and run later.
 */
package com.gardalio.bitslice;

import android.view.View;

final class QuizViewPostRunnable implements Runnable {
    private final QuizListFragment owner;
    private final View view;

    private QuizViewPostRunnable(QuizListFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public static Runnable create(QuizListFragment owner, View view) {
        return new QuizViewPostRunnable(owner, view);
    }

    @Override
    public final void run() {
        QuizListFragment.handleView(owner, view);
    }
}
