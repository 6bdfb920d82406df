package com.gardalio.bitslice;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class AnswerImageCallback implements Consumer<Question> {

  private final QuizPresenter presenter;
  private final ek bitmaps;

  AnswerImageCallback(QuizPresenter presenter, ek bitmaps) {
    this.presenter = presenter;
    this.bitmaps = bitmaps;
  }

  @Override
  public void accept(Question question) {
    // Only animated questions have a second frame; for static ones the second buffer is left as
    // is.
    if (question.isAnimated()) {
      presenter.imageProvider.decode(
          (Bitmap) bitmaps.b, question.animation.b,
          question.animation.c, question.animation.d, question.animation.e
      );
    }
  }
}
