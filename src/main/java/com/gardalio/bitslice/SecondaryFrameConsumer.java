/*
 * Second decode step of the render chain, run on the computation scheduler after the image decode
 * and before audio opens: for animated questions it decodes the animation asset into
 * frames.second, the bitmap that the later frame swap shows alongside frames.first.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

import io.reactivex.functions.Consumer;

final class SecondaryFrameConsumer implements Consumer {
    private final QuizPlayPresenter presenter;
    private final Pair frames;

    SecondaryFrameConsumer(QuizPlayPresenter presenter, Pair frames) {
        this.presenter = presenter;
        this.frames = frames;
    }

    @Override
    public final void accept(Object object) {
        Question question = (Question) object;
        // Non-animated questions skip this, so frames.second keeps whatever an earlier question
        // left there.
        if (question.isAnimated()) {
            Asset frame = question.animation;
            presenter.imageProvider.decode((Bitmap) frames.second, frame.offset, frame.length, frame.key, frame.iv);
        }
    }
}
