/*
 * Contract between the quiz play screen, its presenter and the host activity. The presenter drives
 * the view with details, countdown seconds, images and two-frame swaps and asks it to save
 * progress. It reports playback start and finish, presentation and the final result to the
 * listener, from which it also reads the keypad's AnswerData on each submit.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

public interface QuizPlayContract {
    interface QuizViewContract extends MvpView {
        Pair<Bitmap, Bitmap> getFrames();

        void showQuizDetails(Quiz quiz);

        void showSecondsLeft(long t);

        void saveProgress(Quiz quiz, long duration);

        void showImage(Bitmap image);

        void showFrames(Pair<Bitmap, Bitmap> frames);

        DelayedImageSwitcher getPlayer();

        QuizActivityListener getListener();
    }

    interface QuizPresenterContract extends MvpPresenter<QuizViewContract> {
        void start();

        void restoreQuiz(Quiz quiz, long duration);

        void pause();

        void resume();

        void submitAnswer();
    }

    interface QuizActivityListener {
        AnswerData getAnswerState();

        void onQuizPresented();

        void onPlaybackFinished();

        void onPlaybackStarted();

        void onQuizResult(Quiz quiz, long duration);
    }
}
