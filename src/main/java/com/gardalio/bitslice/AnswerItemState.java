/*
 * Records whether the quiz view last showed the still image or the animation. That int is stored
 * in a Bundle and replayed onto the view when bindPresenter is asked to restore.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

public final class AnswerItemState implements ViewState<QuizContract.ViewContract, QuizContract.Presenter> {

  int state;
  private final String stateKey = "AnswerItemIMAGE";
  public static final int IMAGE = 1;
  public static final int ANIMATION = 2;

  @Override
  public void saveState(Bundle b) {
    b.putInt(stateKey, state);
  }

  @Override
  public void bindPresenter(QuizContract.ViewContract view, QuizContract.Presenter presenter, boolean restore) {
    if (restore) {
      Pair bitmaps = view.getBitmaps();
      presenter.bind();

      // A state of 0, from a fresh object or a bundle without the key, matches neither case, so
      // only the presenter's bind runs.
      switch (state) {
        case IMAGE:
          view.showImage((Bitmap) bitmaps.first);
          break;
        case ANIMATION:
          view.animateResult();
          break;
      }
    } else {
      view.loadContent();
    }
  }

  @Override
  public void restoreState(Bundle b) {
    state = b.getInt(stateKey);
  }
}
