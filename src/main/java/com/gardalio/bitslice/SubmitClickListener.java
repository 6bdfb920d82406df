/*
 * Click handler for the keypad's submit button; it skips the presenter and calls onKeypadSubmit on
 * the host listener captured in the fragment's onAttach.
 */
package com.gardalio.bitslice;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private final QuizKeypadFragment fragment;

    private SubmitClickListener(QuizKeypadFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(QuizKeypadFragment fragment) {
        return new SubmitClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.listener.onKeypadSubmit();
    }
}
