/*
 * Click handler for the first digit button: the click goes to the keypad presenter as
 * pressDigit(1), which marks answers[0] and asks the view to activate this button.
 */
package com.gardalio.bitslice;

import android.view.View;

final class Digit1ClickListener implements View.OnClickListener {
    private final QuizKeypadFragment fragment;

    private Digit1ClickListener(QuizKeypadFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(QuizKeypadFragment fragment) {
        return new Digit1ClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        ((QuizKeypadContract.QuizKeypadPresenterContract) fragment.presenter).pressDigit(1);
    }
}
