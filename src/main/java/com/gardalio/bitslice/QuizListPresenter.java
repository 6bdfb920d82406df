/*
 * Loads the list of quizzes for an attached view. loadQuizzes subscribes to the source on the io
 * scheduler, collects every emitted quiz into one list and hands it over on the main thread, where
 * showQuizzes runs only while a view is attached. Each load disposes the subscription kept in the
 * one field, and detachView disposes it too.
 */
package com.gardalio.bitslice;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class QuizListPresenter
        extends BasePresenter<QuizListContract.QuizListViewContract>
        implements QuizListContract.QuizListPresenterContract {

    private final QuizSourceContract.QuizSource source;
    private Disposable subscription;

    public QuizListPresenter(QuizSourceContract.QuizSource source) {
        this.source = source;
    }

    @Override
    public final void loadQuizzes() {
        // Calls dispose() on any earlier subscription before the field is overwritten and its
        // reference lost.
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = source.loadQuizzes()
                .subscribeOn(Schedulers.io())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<Quiz>>) quizzes -> {
                    // A list that lands after the view has detached is dropped here.
                    if (hasView()) {
                        getView().showQuizzes(quizzes);
                    }
                });
    }

    @Override
    public final void detachView() {
        // The subscription is disposed before super.detachView, while the view is still
        // attached.
        if (subscription != null) {
            subscription.dispose();
        }

        super.detachView();
    }
}
