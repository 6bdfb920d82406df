/*
 * Chooses an ad size for BannerFragment's adView from the fragment root view's measured width,
 * then requests an ad. BannerFragment schedules it through UiUtils.runWhenPreDraw, so the width is
 * read after measurement. The screen width and density come from the system display metrics.
 */
package com.gardalio.bitslice;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

final class AdSizeRunnable implements Runnable {

  private final BannerFragment fragment;
  private final View view;

  private AdSizeRunnable(BannerFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  public static Runnable create(BannerFragment fragment, View view) {
    return new AdSizeRunnable(fragment, view);
  }

  @Override
  public void run() {
    int adWidth = view.getMeasuredWidth();
    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    float density = Resources.getSystem().getDisplayMetrics().density;
    // Converts pixels to dp, truncated. For example, 1600 px at density 2.0 gives 800 dp, which a
    // tablet not at full width turns into LEADERBOARD.
    int dpWidth = (int) (adWidth / density);

    boolean isTablet = UiUtils.isTablet(fragment.getContext());
    boolean isLandscape =
        fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    // A banner spanning the full screen width takes AdSize.SMART_BANNER whatever the device or
    // orientation.
    if (adWidth == screenWidth) {
      fragment.adView.setAdSize(AdSize.SMART_BANNER);
    } else if (isTablet || !isLandscape && dpWidth >= 468) {
      if (dpWidth < 468) {
        fragment.adView.setAdSize(AdSize.LARGE_BANNER);
      } else if (dpWidth < 728) {
        fragment.adView.setAdSize(AdSize.FULL_BANNER);
      } else {
        // 728 dp and wider take the 728-wide size.
        fragment.adView.setAdSize(AdSize.LEADERBOARD);
      }
    } else {
      fragment.adView.setAdSize(AdSize.BANNER);
    }
    if (fragment.adView != null) {
      fragment.adView.loadAd(
          new AdRequest.Builder().build()
      );
    }
  }
}
