/*
 * Wraps a call to owner.initAdView(view) as a Runnable, so it can be passed wherever a Runnable is
 * expected. create is the only way to build one.
 */
package com.gardalio.bitslice;

import android.view.View;

final class ViewActionRunnable implements Runnable {

  private final ScoreReviewFragment owner;
  private final View view;

  private ViewActionRunnable(ScoreReviewFragment owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  public static Runnable create(ScoreReviewFragment owner, View view) {
    return new ViewActionRunnable(owner, view);
  }

  @Override
  public void run() {
    owner.initAdView(view);
  }
}
