// Stand-in for the ad library's interstitial ad, renamed into the app's package: no ad is ever
// served; a load request goes unfilled, so it is never loaded and show() has nothing to show.
package com.gardalio.bitslice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    /** No ad is served for any unit id. */
    public void setAdUnitId(String unitId) {
    }

    public boolean isLoading() {
        return loading;
    }

    /** The request is answered on the main thread with no fill. */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> loading = false);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }

    // An unfilled load is never reported, so the listener is not kept.
    public void setAdListener(AdCallback listener) {
    }
}
