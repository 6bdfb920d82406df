/*
 * Saves the quiz play screen's state to a Bundle, restores it, and rebinds it to the view and
 * presenter. saveState and restoreState use the same five keys. A missing key reads back as the
 * Bundle default (null or 0). bindPresenter then branches on state. With 0, the view loads its
 * content. With 1, the presenter gets the quiz back, and the saved view is either redrawn or
 * reloaded. Any other value does nothing.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

public final class QuizMediaState implements ViewState {
    private final int STATE_NONE;
    private final String quizKey;
    private final String stateKey;
    private final int STATE_SHOWN;
    Quiz quiz;
    /**
     * 0 means nothing shown yet and 1 means a quiz is shown; compared with STATE_NONE and
     * STATE_SHOWN.
     */
    int state;
    private final String imageKey;
    /**
     * 1 shows only the first frame, 2 shows both frames, and any other value shows neither.
     */
    int image;
    private final String timeKey;
    long time;
    private final String durationKey;
    long duration;

    public QuizMediaState() {
        quizKey = "QuizMediaQUIZ";
        stateKey = "QuizMediaSTATE";
        imageKey = "QuizMediaIMAGE";
        timeKey = "QuizMediaTIME";
        durationKey = "QuizMediaDURATION";
        STATE_NONE = 0;
        STATE_SHOWN = 1;
    }

    @Override
    public final void saveState(Bundle bundle) {
        bundle.putParcelable(quizKey, quiz);
        bundle.putInt(stateKey, state);
        bundle.putInt(imageKey, image);
        bundle.putLong(timeKey, time);
        bundle.putLong(durationKey, duration);
    }

    @Override
    public final void restoreState(Bundle bundle) {
        this.quiz = bundle.getParcelable(this.quizKey);
        this.state = bundle.getInt(this.stateKey);
        this.image = bundle.getInt(this.imageKey);
        this.time = bundle.getLong(this.timeKey);
        this.duration = bundle.getLong(this.durationKey);
    }

    @Override
    public final void bindPresenter(MvpView view, MvpPresenter contract, boolean restoreView) {
        // These casts throw ClassCastException unless the view and presenter implement the quiz
        // play contract types.
        QuizPlayContract.QuizViewContract quizView = (QuizPlayContract.QuizViewContract)view;
        QuizPlayContract.QuizPresenterContract presenter = (QuizPlayContract.QuizPresenterContract)contract;
        // An empty or missing Bundle restores state as 0, so this branch makes a fresh screen load
        // its content.
        if (this.state == this.STATE_NONE) {
            quizView.loadContent();
            return;
        }

        if (this.state != this.STATE_SHOWN) {
            return;
        }

        // Runs whether or not the view is restored, so the presenter always gets the quiz and
        // duration back.
        presenter.restoreQuiz(this.quiz, this.duration);
        if (restoreView) {
            // The frames come from the view itself, not from this state, so the view must still
            // hold them.
            Pair frames = quizView.getFrames();
            quizView.showSecondsLeft(this.time);
            quizView.showQuizDetails(this.quiz);
            switch(this.image) {
                case 1:
                    quizView.showImage((Bitmap)frames.first);
                    return;
                case 2:
                    quizView.showFrames(frames);
                    return;
                default:
                    return;
            }
        }
        // Without a view to restore, the content is loaded again
        quizView.loadContent();
    }
}
