/*
 * Dialog click handler that calls ScoreActivity.retryQuiz with the activity and quiz captured by
 * create, whichever button was pressed.
 */
package com.gardalio.bitslice;

import android.content.DialogInterface;

import com.gardalio.sya9a.ui.ScoreActivity;

public final class ScoreRetryClickListener implements DialogInterface.OnClickListener {
    private final ScoreActivity activity;
    private final Quiz quiz;

    private ScoreRetryClickListener(ScoreActivity activity, Quiz quiz) {
        this.activity = activity;
        this.quiz = quiz;
    }

    /**
     * The constructor is private, so create is the only way to get an instance; the quiz is fixed
     * at this point.
     */
    public static DialogInterface.OnClickListener create(ScoreActivity activity, Quiz quiz) {
        return new ScoreRetryClickListener(activity, quiz);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScoreActivity.retryQuiz(this.activity, this.quiz);
    }
}
