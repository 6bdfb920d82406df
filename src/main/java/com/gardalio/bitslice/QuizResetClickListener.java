/*
 * Dialog click handler that calls QuizActivity.submitQuiz with the activity captured by create,
 * whichever button was pressed.
 */
package com.gardalio.bitslice;

import android.content.DialogInterface;

import com.gardalio.sya9a.ui.QuizActivity;

public final class QuizResetClickListener implements DialogInterface.OnClickListener {
    private final QuizActivity activity;

    private QuizResetClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    public static DialogInterface.OnClickListener create(QuizActivity activity) {
        return new QuizResetClickListener(activity);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuizActivity.submitQuiz(this.activity);
    }
}
