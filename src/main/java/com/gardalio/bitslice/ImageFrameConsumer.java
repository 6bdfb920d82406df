package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

import io.reactivex.functions.Consumer;

/**
 * Decodes the question's main image segment straight into the shared first bitmap.
 */
final class ImageFrameConsumer implements Consumer {
    private final QuizPlayPresenter presenter;
    private final Pair frames;

    ImageFrameConsumer(QuizPlayPresenter presenter, Pair frames) {
        this.presenter = presenter;
        this.frames = frames;
    }

    @Override
    public final void accept(Object object) {
        Asset image = ((Question) object).image;
        // Overwrites frames.first in place, so no new bitmap is made for each question.
        presenter.imageProvider.decode((Bitmap) frames.first, image.offset, image.length, image.key, image.iv);
    }
}
