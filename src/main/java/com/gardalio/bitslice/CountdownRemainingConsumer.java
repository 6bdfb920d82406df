/*
 * Turns each countdown count into seconds left and shows it; with counts 1 to 30 from
 * CountdownStarter, count 1 shows 29 and count 30 shows 0.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class CountdownRemainingConsumer implements Consumer {
    private final QuizPlayPresenter presenter;

    CountdownRemainingConsumer(QuizPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object step) {
        Long elapsed = (Long) step;
        presenter.getView().showSecondsLeft(30L - elapsed);
    }
}
