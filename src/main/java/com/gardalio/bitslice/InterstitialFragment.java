package com.gardalio.bitslice;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public final class InterstitialFragment extends br {

  public afc interstitialAd;
  public AdCallback adCallback;
  private cyw timerSubscription;

  public static InterstitialFragment newInstance() {
    Bundle arg = new Bundle();
    arg.putInt("INTERSTITIAL", R.string.interstitial_frag);
    InterstitialFragment fragment = new InterstitialFragment();
    fragment.e(arg);
    return fragment;
  }

  @Override
  public void a(final Bundle savedInstanceState) {
    super.a(savedInstanceState);
    int unitId = g().getInt("INTERSTITIAL");

    interstitialAd = new afc(h().getApplicationContext());
    interstitialAd.a(a(unitId));
    // Disposes any earlier timer so a repeated a(Bundle) keeps only one running.
    if (timerSubscription != null) {
      timerSubscription.a();
    }
    // A 45-second timer on dbw.b(), observed on cyt.a(), hands off to InterstitialTimerCallback.
    timerSubscription = cyj
        .a(45L, TimeUnit.SECONDS, dbw.b())
        .a(cyt.a())
        .b(new InterstitialTimerCallback(this));
  }

  @Override
  public void t() {
    // Cancelled before teardown so the callback cannot reach a destroyed fragment.
    if (timerSubscription != null) {
      timerSubscription.a();
    }
    super.t();
  }
}
