/*
 * Hosts a banner ad. onViewCreated builds an AdView with the unit id named in the arguments, adds
 * it to the layout container, and hands sizing and loading to AdSizeRunnable before the view
 * draws. Resume, pause and destroy are forwarded to the AdView.
 */
package com.gardalio.bitslice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BannerFragment extends BaseFragment {

  private static String BANNER_KEY = "BANNER";
  /**
   * Package-private so AdSizeRunnable can set its size and load it.
   */
  AdView adView;
  private FrameLayout container;

  /**
   * unitId is a string resource id; onViewCreated resolves it with getString to get the ad unit
   * id.
   */
  public static BannerFragment newInstance(int unitId) {
    Bundle arg = new Bundle();
    arg.putInt(BANNER_KEY, unitId);
    BannerFragment fragment = new BannerFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.fragment_banner, parent, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int bindId = getArguments().getInt(BANNER_KEY);
    adView = new AdView(getContext());
    adView.setAdUnitId(getString(bindId));
    container = view.findViewById(R.id.fragment_banner_container);

    container.addView(adView);
    UiUtils.runWhenPreDraw(view, AdSizeRunnable.create(this, view));
  }

  @Override
  public void onResume() {
    super.onResume();
    // adView stays null until onViewCreated has run, hence the checks in all three lifecycle
    // calls.
    if (adView != null) {
      adView.resume();
    }
  }

  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }
}
