package com.gardalio.bitslice;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class InterstitialFragment extends br {

  public afc interstitialAd;
  public AdCallback adCallback;
  private Disposable timerSubscription;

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
      timerSubscription.dispose();
    }
    // A 45-second timer on Schedulers.computation(), observed on AndroidSchedulers.mainThread(),
    // hands off to InterstitialTimerCallback.
    timerSubscription = Observable
        .interval(45L, TimeUnit.SECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new InterstitialTimerCallback(this));
  }

  @Override
  public void t() {
    // Cancelled before teardown so the callback cannot reach a destroyed fragment.
    if (timerSubscription != null) {
      timerSubscription.dispose();
    }
    super.t();
  }
}
