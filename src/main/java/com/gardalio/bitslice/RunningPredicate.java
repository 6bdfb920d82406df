/*
 * Countdown filter that lets a tick through only while the presenter's running flag is set, so
 * paused time is not counted.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Predicate;

final class RunningPredicate implements Predicate {
    private final QuizPlayPresenter presenter;

    RunningPredicate(QuizPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean test(Object tick) {
        return presenter.running.get();
    }
}
