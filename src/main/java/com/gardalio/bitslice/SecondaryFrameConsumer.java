package com.gardalio.bitslice;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Decodes the animation frame into the shared second bitmap.
 */
final class SecondaryFrameConsumer implements Consumer {
    private final QuizPresenter2 presenter;
    private final ek frames;

    SecondaryFrameConsumer(QuizPresenter2 presenter, ek frames) {
        this.presenter = presenter;
        this.frames = frames;
    }

    @Override
    public final void accept(Object object) {
        Question question = (Question) object;
        // Non-animated questions skip this, so frames.b keeps whatever an earlier question left
        // there.
        if (question.isAnimated()) {
            Asset frame = question.animation;
            presenter.imageProvider.decode((Bitmap) frames.b, frame.b, frame.c, frame.d, frame.e);
        }
    }
}
