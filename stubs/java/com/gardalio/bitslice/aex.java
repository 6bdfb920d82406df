// Stand-in for the ad library's ad request, renamed into the app's package: it carries nothing,
// since no ad is ever served.
package com.gardalio.bitslice;

public final class aex {

    /** The request builder: a() builds the request. */
    public static final class a {

        public aex a() {
            return new aex();
        }
    }
}
