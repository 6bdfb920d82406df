package com.gardalio.bitslice;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Decodes the question's main image segment straight into the shared first bitmap.
 */
final class ImageFrameConsumer implements Consumer {
    private final QuizPresenter2 presenter;
    private final ek frames;

    ImageFrameConsumer(QuizPresenter2 presenter, ek frames) {
        this.presenter = presenter;
        this.frames = frames;
    }

    @Override
    public final void accept(Object object) {
        Asset image = ((Question) object).image;
        // Overwrites frames.a in place, so no new bitmap is made for each question.
        presenter.imageProvider.decode((Bitmap) frames.a, image.b, image.c, image.d, image.e);
    }
}
