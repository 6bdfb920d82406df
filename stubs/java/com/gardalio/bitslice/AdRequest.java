// Stand-in for the ad library's ad request, renamed into the app's package: it carries nothing,
// since no ad is ever served.
package com.gardalio.bitslice;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
