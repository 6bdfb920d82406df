/*
 * Base view contract; loadContent starts a fresh load of content.
 */
package com.gardalio.bitslice;

public interface MvpView {

  void loadContent();
}
