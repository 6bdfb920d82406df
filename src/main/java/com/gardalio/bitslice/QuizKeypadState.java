/*
 * Keeps the keypad's AnswerData across recreation by storing it as a Parcelable in a Bundle.
 * bindPresenter hands the same object to the presenter and replays each set answer as a digit
 * activation, mapping index i to digit i + 1.
 */
package com.gardalio.bitslice;

import android.os.Bundle;

public final class QuizKeypadState implements ViewState {
    private final String stateKey = "QuizKeypadSTATE";

    AnswerData state;

    public QuizKeypadState() {
        reset();
    }

    final void reset() {
        state = new AnswerData();
    }

    @Override
    public final void saveState(Bundle outState) {
        outState.putParcelable(stateKey, state);
    }

    @Override
    public final void bindPresenter(MvpView view, MvpPresenter presenter, boolean startProcess) {
        QuizKeypadContract.QuizKeypadViewContract activityView = (QuizKeypadContract.QuizKeypadViewContract) view;
        ((QuizKeypadContract.QuizKeypadPresenterContract) presenter).setState(state);

        // Only the first four answers are replayed, one per digit button; answers[0] true
        // activates digit 1.
        for (int i = 0; i < 4; i++) {
            if (state.answers[i]) {
                activityView.activateDigit(i + 1);
            }
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        state = savedInstanceState.getParcelable(stateKey);
    }
}
