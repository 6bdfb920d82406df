/*
 * Drives QuizFragment for one question. bind pushes the title, the user's choices and the correct
 * answers to the view. load decodes the still image and any animation frame into the view's two
 * bitmaps off the main thread, then shows the result. pause and resume switch the renderer's
 * loading flag for animated questions, and detachView cancels a pending load.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

import com.gardalio.bitslice.QuizContract.Presenter;
import com.gardalio.bitslice.QuizContract.ViewContract;

import net.sollanix.ImageProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class QuizPresenter extends BasePresenter<ViewContract> implements Presenter {

  private AnswerData answer;
  private Question question;
  ImageProvider imageProvider;
  private Disposable loadSubscription;

  public QuizPresenter(Question question, AnswerData answer) {
    this.answer = answer;
    this.question = question;
    imageProvider = new ImageProvider();
  }

  @Override
  public void pause() {
    // getView must be non-null here; QuizFragment calls pause and resume while the view is
    // attached.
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
    // Cancels any earlier load before a new one starts decoding into the same bitmaps.
    if (loadSubscription != null) {
      loadSubscription.dispose();
    }

    // Captured while the view is attached; the chain keeps using it after a detach.
    final Pair<Bitmap, Bitmap> bitmaps = getView().getBitmaps();

    // Decoding runs on Schedulers.io(): first the question image into bitmaps.first, then the
    // animation frame into bitmaps.second. The result arrives on AndroidSchedulers.mainThread().
    loadSubscription = Observable.just(question)
        .subscribeOn(Schedulers.io())
        .doOnNext(new QuestionImageCallback(this, bitmaps))
        .doOnNext(new AnswerImageCallback(this, bitmaps))
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Question>() {
          @Override public void accept(Question question) {
            // destroy clears the view without disposing the load, so a result that arrives
            // afterwards is dropped here.
            if (hasView()) {
              if (question.isAnimated()) {
                getView().animateResult();
              } else {
                getView().showImage(bitmaps.first);
              }
            }
          }
        });
  }

  @Override
  public void bind() {
    getView().showQuestionTitle(question);
    getView().showSelected(answer);
    // question.answer feeds showCorrect, while the AnswerData passed to the constructor feeds
    // showSelected.
    getView().showCorrect(question.answer);
  }

  @Override
  public void detachView() {
    if (loadSubscription != null) {
      loadSubscription.dispose();
    }
    super.detachView();
  }
}
