package com.gardalio.bitslice;

import io.reactivex.functions.Consumer;

final class CacheRefreshConsumer implements Consumer {
    private final QuizPlayPresenter target;

    CacheRefreshConsumer(QuizPlayPresenter target) {
        this.target = target;
    }

    /**
     * The emitted value is ignored; every emission pauses the presenter's audioProvider.
     */
    @Override
    public final void accept(Object ignored) {
        this.target.audioProvider.pause();
    }
}
