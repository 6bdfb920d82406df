/*
 * Pairs the quiz view with its presenter. getBitmaps supplies the two decode targets, and
 * getRenderer the DelayedImageSwitcher whose loading flag the presenter toggles.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

public interface QuizContract {

  interface ViewContract extends MvpView {

    void showImage(Bitmap image);

    void showSelected(AnswerData data);

    void showQuestionTitle(Question question);

    Pair<Bitmap, Bitmap> getBitmaps();

    void showCorrect(AnswerData answer);

    DelayedImageSwitcher getRenderer();

    void animateResult();
  }

  interface Presenter extends MvpPresenter<ViewContract> {

    void bind();

    void load();

    void resume();

    void pause();
  }
}
