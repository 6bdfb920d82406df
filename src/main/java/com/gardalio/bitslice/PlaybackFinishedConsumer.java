package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

/**
 * Tells the host playback has finished. The emitted item is ignored.
 */
final class PlaybackFinishedConsumer implements Consumer {
    private final QuizContract3.QuizActivityListener listener;

    PlaybackFinishedConsumer(QuizContract3.QuizActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object object) {
        listener.onPlaybackFinished();
    }
}
