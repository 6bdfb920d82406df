/*
 * Saves a view's state to a Bundle, restores it, and replays it onto a view and presenter through
 * bindPresenter.
 */
package com.gardalio.bitslice;

import android.os.Bundle;

public interface ViewState<V extends MvpView, P extends MvpPresenter<V>> {

  void bindPresenter(V view, P presenter, boolean restore);

  void saveState(Bundle outState);

  void restoreState(Bundle savedInstanceState);
}
