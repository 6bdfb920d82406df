/*
 * Click handler for the second digit button: each click is passed to the keypad presenter as
 * pressDigit(2), which sets answers[1] and then has the view light this button.
 */
package com.gardalio.bitslice;

import android.view.View;

final class Digit2ClickListener implements View.OnClickListener {
    private final QuizKeypadFragment fragment;

    private Digit2ClickListener(QuizKeypadFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(QuizKeypadFragment fragment) {
        return new Digit2ClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        ((QuizKeypadContract.QuizKeypadPresenterContract) fragment.presenter).pressDigit(2);
    }
}
