/*
 * Contract for the answer keypad: the presenter records pressed digits in AnswerData and drives
 * the view's digit and submit states, while the listener receives submit clicks for the host.
 */
package com.gardalio.bitslice;

public interface QuizKeypadContract {
    interface QuizKeypadViewContract extends MvpView {
        void disableSubmit();

        void activateDigit(int digitId);

        void enableSubmit();

        void clearDigits();
    }

    interface QuizKeypadListener {
        void onKeypadSubmit();
    }

    interface QuizKeypadPresenterContract extends MvpPresenter<QuizKeypadViewContract> {
        void setState(AnswerData state);

        AnswerData getState();

        void disableSubmit();

        void pressDigit(int digitId);

        void enableSubmit();

        void clearDigits();
    }
}
