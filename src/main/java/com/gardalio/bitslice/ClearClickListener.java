/*
 * Click handler for the keypad's clear button: each click casts the fragment's presenter to the
 * keypad presenter contract and calls clearDigits, which swaps in a new AnswerData and resets the
 * view's digits.
 */
package com.gardalio.bitslice;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    private final QuizKeypadFragment fragment;

    private ClearClickListener(QuizKeypadFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(QuizKeypadFragment fragment) {
        return new ClearClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        ((QuizKeypadContract.QuizKeypadPresenterContract) fragment.presenter).clearDigits();
    }
}
