// Stand-in for the ad library's ad listener, renamed into the app's package: no ad is ever
// served, so nothing here calls it; the app calls onAdClosed itself when no ad is loaded.
package com.gardalio.bitslice;

public class AdCallback {

    public void onAdClosed() {
    }
}
