/*
 * Decodes the question's still image into the first shared bitmap, using the offset, length, key
 * and iv fields of question.image. QuizPresenter runs it on the io thread.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

import io.reactivex.functions.Consumer;

final class QuestionImageCallback implements Consumer<Question> {

  private final QuizPresenter presenter;
  private final Pair bitmaps;

  QuestionImageCallback(QuizPresenter presenter, Pair bitmaps) {
    this.presenter = presenter;
    this.bitmaps = bitmaps;
  }

  @Override
  public void accept(Question question) {
    presenter.imageProvider.decode(
        (Bitmap) bitmaps.first, question.image.offset, question.image.length,
        question.image.key, question.image.iv
    );
  }
}
