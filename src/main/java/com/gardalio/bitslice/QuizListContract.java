/*
 * Contract for the quiz list screen: the presenter loads quizzes, the view shows them, and the
 * host listener hears which quiz was selected.
 */
package com.gardalio.bitslice;

import java.util.List;

public interface QuizListContract {
    interface QuizListViewContract extends MvpView {
        void showQuizzes(List<Quiz> quizzes);
    }

    interface QuizListPresenterContract extends MvpPresenter<QuizListViewContract> {
        void loadQuizzes();
    }

    interface QuizListListener {
        void onQuizSelected(Quiz question);
    }
}
