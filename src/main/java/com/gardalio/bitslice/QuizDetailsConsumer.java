package com.gardalio.bitslice;

/**
 * Shows details of presenter.quiz as it stands now, not of the emitted question.
 */
final class QuizDetailsConsumer implements czi {
    private final QuizPresenter2 presenter;

    QuizDetailsConsumer(QuizPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object object) {
        presenter.getView().showQuizDetails(presenter.quiz);
    }
}
