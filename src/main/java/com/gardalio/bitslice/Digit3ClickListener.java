/*
 * Click handler for the third digit button: it resolves the fragment's presenter at click time and
 * calls pressDigit(3), marking answers[2] and activating the matching button.
 */
package com.gardalio.bitslice;

import android.view.View;

final class Digit3ClickListener implements View.OnClickListener {
    private final QuizKeypadFragment fragment;

    private Digit3ClickListener(QuizKeypadFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(QuizKeypadFragment fragment) {
        return new Digit3ClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        ((QuizKeypadContract.QuizKeypadPresenterContract) fragment.presenter).pressDigit(3);
    }
}
