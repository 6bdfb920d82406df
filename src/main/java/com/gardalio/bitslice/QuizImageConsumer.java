package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

import io.reactivex.functions.Consumer;

final class QuizImageConsumer implements Consumer {
    private final QuizPlayPresenter target;
    private final Pair<Bitmap, Bitmap> result;

    QuizImageConsumer(QuizPlayPresenter target, Pair<Bitmap, Bitmap> result) {
        this.target = target;
        this.result = result;
    }

    /**
     * The argument must be a Question, or the cast throws ClassCastException; isAnimated picks
     * whether the view gets the pair or only its first bitmap.
     */
    @Override
    public final void accept(Object question) {
        // Either both frames are shown or only the first image
        if (((Question) question).isAnimated()) {
            target.getView().showFrames(result);
        } else {
            target.getView().showImage(result.first);
        }
    }
}
