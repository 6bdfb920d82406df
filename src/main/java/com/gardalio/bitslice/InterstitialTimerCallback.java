package com.gardalio.bitslice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.functions.Consumer;

final class InterstitialTimerCallback implements Consumer {

  private final InterstitialFragment fragment;

  InterstitialTimerCallback(InterstitialFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A request is made only with an active connection and while neither interstitialAd.isLoaded()
   * nor isLoading() holds. Otherwise the tick does nothing.
   */
  @Override
  public void accept(Object param) {
    if (fragment.interstitialAd != null) {
      ConnectivityManager cm =
          (ConnectivityManager) fragment.getContext().getApplicationContext().getSystemService(
              Context.CONNECTIVITY_SERVICE);
      // Null when no network is active.
      NetworkInfo network = cm.getActiveNetworkInfo();
      boolean isConnected = network != null && network.isConnected();
      if (isConnected && !fragment.interstitialAd.isLoaded()
          && !fragment.interstitialAd.isLoading()) {
        fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
      }
    }
  }
}
