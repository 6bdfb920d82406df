/*
 * Dialog click handler that calls ScoreActivity.closeScore with the activity captured by create,
 * whichever button was pressed.
 */
package com.gardalio.bitslice;

import android.content.DialogInterface;

import com.gardalio.sya9a.ui.ScoreActivity;

public final class ScoreExitClickListener implements DialogInterface.OnClickListener {
    private final ScoreActivity activity;

    private ScoreExitClickListener(ScoreActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    public static DialogInterface.OnClickListener create(ScoreActivity activity) {
        return new ScoreExitClickListener(activity);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScoreActivity.closeScore(this.activity);
    }
}
