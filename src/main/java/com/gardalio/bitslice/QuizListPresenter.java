package com.gardalio.bitslice;

import java.util.List;

/**
 * Loads quizzes from the source and pushes them to the attached view.
 */
public final class QuizListPresenter
        extends BasePresenter<QuizListContract.QuizListViewContract>
        implements QuizListContract.QuizListPresenterContract {

    private final QuizContract2.QuizSource source;
    private cyw subscription;

    public QuizListPresenter(QuizContract2.QuizSource source) {
        this.source = source;
    }

    @Override
    public final void loadQuizzes() {
        // Calls a() on any earlier subscription before the field is overwritten and its reference
        // lost.
        if (subscription != null) {
            subscription.a();
        }

        QuizListPresenter presenter = this;
        subscription = source.loadQuizzes()
                .b(dbw.a())
                .b()
                .a(cyt.a())
                .a((czi<List<Quiz>>) quizzes -> {
                    // The result can arrive after detachView, so it is only shown while a view is
                    // attached.
                    if (presenter.hasView()) {
                        presenter.getView().showQuizzes(quizzes);
                    }
                });
    }

    @Override
    public final void detachView() {
        // The subscription is handed to a() before super.detachView, while the view is still
        // attached.
        if (subscription != null) {
            subscription.a();
        }

        super.detachView();
    }
}
