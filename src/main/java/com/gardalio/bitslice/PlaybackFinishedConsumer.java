package com.gardalio.bitslice;

/**
 * Tells the host playback has finished. The emitted item is ignored.
 */
final class PlaybackFinishedConsumer implements czi {
    private final QuizContract3.QuizActivityListener listener;

    PlaybackFinishedConsumer(QuizContract3.QuizActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Object object) {
        listener.onPlaybackFinished();
    }
}
