/*
 * Stores the quiz list screen's mode and quizzes in a Bundle and replays them when a presenter
 * binds. Mode 1 makes the view load its content again, mode 2 shows the saved quizzes as they are,
 * and any other mode, including the default 0 when nothing was set, leaves the view untouched.
 */
package com.gardalio.bitslice;

import android.os.Bundle;

import java.util.ArrayList;

public final class QuizListState implements ViewState {
    private final String stateKey = "QuizListSTATE";
    private final String dataKey = "QuizListDATA";
    private final int resetCode = 1;
    private final int listCode = 2;

    int state;
    ArrayList<Quiz> quizzes;

    @Override
    public final void saveState(Bundle outState) {
        outState.putInt(stateKey, state);
        outState.putParcelableArrayList(dataKey, quizzes);
    }

    @Override
    public final void bindPresenter(MvpView view, MvpPresenter presenter, boolean startProcess) {
        QuizListContract.QuizListViewContract quizView = (QuizListContract.QuizListViewContract) view;

        switch (state) {
            case resetCode:
                quizView.loadContent();
                break;
            case listCode:
                quizView.showQuizzes(quizzes);
                break;
            default:
                break;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        state = savedInstanceState.getInt(stateKey);
        quizzes = savedInstanceState.getParcelableArrayList(dataKey);
    }
}
