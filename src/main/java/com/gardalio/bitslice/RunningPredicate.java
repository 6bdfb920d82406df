package com.gardalio.bitslice;

/**
 * Lets ticks pass only while the presenter's running flag is set.
 */
final class RunningPredicate implements czl {
    private final QuizPresenter2 presenter;

    RunningPredicate(QuizPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean a() {
        return presenter.running.get();
    }
}
