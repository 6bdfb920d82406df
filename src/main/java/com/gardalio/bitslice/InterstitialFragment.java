/*
 * Creates an interstitial ad on the application context, using the unit id from
 * R.string.interstitial_frag. It also starts a repeating timer whose ticks
 * InterstitialTimerCallback uses to request an ad. The timer is disposed in onDestroy, so no ticks
 * reach the callback after that.
 */
package com.gardalio.bitslice;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class InterstitialFragment extends BaseFragment {

  /**
   * Public so InterstitialTimerCallback can check and load it on each tick.
   */
  public InterstitialAd interstitialAd;
  public AdCallback adCallback;
  private Disposable timerSubscription;

  public static InterstitialFragment newInstance() {
    Bundle arg = new Bundle();
    arg.putInt("INTERSTITIAL", R.string.interstitial_frag);
    InterstitialFragment fragment = new InterstitialFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int unitId = getArguments().getInt("INTERSTITIAL");

    interstitialAd = new InterstitialAd(getContext().getApplicationContext());
    interstitialAd.setAdUnitId(getString(unitId));
    // Disposes any earlier timer so a repeated onCreate keeps only one running.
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
  public void onDestroy() {
    if (timerSubscription != null) {
      timerSubscription.dispose();
    }
    super.onDestroy();
  }
}
