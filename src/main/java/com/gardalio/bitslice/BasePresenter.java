/*
 * Keeps the attached view. detachView and destroy both clear it, so getView can return null
 * afterwards, and hasView lets asynchronous callbacks check first.
 */
package com.gardalio.bitslice;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

  protected V view;

  @Override
  public final void attachView(V view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    view = null;
  }

  public final V getView() {
    return view;
  }

  protected final boolean hasView() {
    return view != null;
  }

  @Override
  public void destroy() {
    view = null;
  }
}
