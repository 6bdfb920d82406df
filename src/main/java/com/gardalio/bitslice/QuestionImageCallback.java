package com.gardalio.bitslice;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class QuestionImageCallback implements Consumer<Question> {

  private final QuizPresenter presenter;
  private final ek bitmaps;

  QuestionImageCallback(QuizPresenter presenter, ek bitmaps) {
    this.presenter = presenter;
    this.bitmaps = bitmaps;
  }

  /**
   * Always writes the first buffer, passing fields b to e of question.image to decode unchanged.
   */
  @Override
  public void accept(Question question) {
    presenter.imageProvider.decode(
        (Bitmap) bitmaps.a, question.image.b, question.image.c, question.image.d,
        question.image.e
    );
  }
}
