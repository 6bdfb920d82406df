package com.gardalio.bitslice;

import android.graphics.Bitmap;

import com.gardalio.bitslice.QuizContract.Presenter;
import com.gardalio.bitslice.QuizContract.View2;

import net.sollanix.ImageProvider;

/**
 * Decodes the question image, plus the answer frame for animated questions, into the view's
 * buffers, then shows the result.
 */
public final class QuizPresenter extends BasePresenter<View2> implements Presenter {

  private AnswerData answer;
  private Question question;
  ImageProvider imageProvider;
  private cyw loadSubscription;

  public QuizPresenter(Question question, AnswerData answer) {
    this.answer = answer;
    this.question = question;
    imageProvider = new ImageProvider();
  }

  @Override
  public void pause() {
    // Only animated questions use the renderer, so static ones leave it alone on pause and resume.
    if (question.isAnimated()) {
      getView().getRenderer().loading = false;
    }
  }

  @Override
  public void resume() {
    if (question.isAnimated()) {
      getView().getRenderer().loading = true;
    }
  }

  @Override
  public void load() {
    // Disposes any earlier chain so a repeated load leaves only one chain writing into these
    // bitmaps.
    if (loadSubscription != null) {
      loadSubscription.a();
    }

    // Captured while the view is attached; the chain keeps using them after a detach.
    final ek<Bitmap, Bitmap> bitmaps = getView().getBitmaps();
    final QuizPresenter presenter = QuizPresenter.this;

    // Decoding runs on dbw.a(): first the question image into buffer a, then the animation frame
    // into buffer b. The result arrives on cyt.a().
    loadSubscription = cyj.a(question)
        .b(dbw.a())
        .a(new QuestionImageCallback(this, bitmaps))
        .a(new AnswerImageCallback(this, bitmaps))
        .a(cyt.a()).b(new czi<Question>() {
          @Override public void a(Question question) {
            // The view may have detached during decoding; nothing is shown then.
            if (presenter.hasView()) {
              if (question.isAnimated()) {
                presenter.getView().animateResult();
              } else {
                presenter.getView().showImage(bitmaps.a);
              }
            }
          }
        });
  }

  @Override
  public void bind() {
    getView().showQuestionTitle(question);
    getView().showSelected(answer);
    getView().showCorrect(question.answer);
  }

  @Override
  public void detachView() {
    // A pending load is cancelled before the view reference is dropped.
    if (loadSubscription != null) {
      loadSubscription.a();
    }
    super.detachView();
  }
}
