/*
 * Shows the presenter's quiz details for each emitted question; the emitted value is ignored, so
 * presenter.quiz is what gets displayed.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class QuizDetailsConsumer implements Consumer {
    private final QuizPlayPresenter presenter;

    QuizDetailsConsumer(QuizPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        presenter.getView().showQuizDetails(presenter.quiz);
    }
}
