/*
 * Click handler for the fourth digit button: the click becomes pressDigit(4) on the keypad
 * presenter, which records answers[3] before the view activates digit4Button.
 */
package com.gardalio.bitslice;

import android.view.View;

final class Digit4ClickListener implements View.OnClickListener {
    private final QuizKeypadFragment fragment;

    private Digit4ClickListener(QuizKeypadFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(QuizKeypadFragment fragment) {
        return new Digit4ClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        ((QuizKeypadContract.QuizKeypadPresenterContract) fragment.presenter).pressDigit(4);
    }
}
