/*
 * Decodes a question's animation data into the second shared bitmap. QuizPresenter runs it on the
 * io thread after the still image is decoded.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

import io.reactivex.functions.Consumer;

final class AnswerImageCallback implements Consumer<Question> {

  private final QuizPresenter presenter;
  private final Pair bitmaps;

  AnswerImageCallback(QuizPresenter presenter, Pair bitmaps) {
    this.presenter = presenter;
    this.bitmaps = bitmaps;
  }

  @Override
  public void accept(Question question) {
    // Non-animated questions leave bitmaps.second untouched.
    if (question.isAnimated()) {
      presenter.imageProvider.decode(
          (Bitmap) bitmaps.second, question.animation.offset,
          question.animation.length, question.animation.key, question.animation.iv
      );
    }
  }
}
