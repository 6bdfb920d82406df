/*
 * Tells the activity listener that playback finished; in renderQuiz it runs on the main thread
 * after the image, frame and audio steps.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class PlaybackFinishedConsumer implements Consumer {
    private final QuizPlayContract.QuizActivityListener listener;

    PlaybackFinishedConsumer(QuizPlayContract.QuizActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object object) {
        listener.onPlaybackFinished();
    }
}
