/*
 * The lifecycle a presenter follows: attachView, then detachView when the view goes, then destroy
 * at the end.
 */
package com.gardalio.bitslice;

public interface MvpPresenter<V extends MvpView> {

  void attachView(V view);

  void detachView();

  void destroy();
}
