package com.gardalio.bitslice;

import android.graphics.Bitmap;

final class AnswerImageCallback implements czi<Question> {

  private final QuizPresenter presenter;
  private final ek bitmaps;

  AnswerImageCallback(QuizPresenter presenter, ek bitmaps) {
    this.presenter = presenter;
    this.bitmaps = bitmaps;
  }

  @Override
  public void a(Question question) {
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
