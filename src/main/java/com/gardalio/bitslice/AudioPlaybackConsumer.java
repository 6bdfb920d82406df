/*
 * Opens the audio asset of each question that passes through the render chain, handing its offset,
 * length, key and iv to the presenter's audioProvider on the computation thread.
 */
package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class AudioPlaybackConsumer implements Consumer {
    private final QuizPlayPresenter presenter;

    AudioPlaybackConsumer(QuizPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        Asset audio = ((Question) object).audio;
        presenter.audioProvider.open(audio.offset, audio.length, audio.key, audio.iv);
    }
}
