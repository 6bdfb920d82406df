package com.gardalio.bitslice;

import android.content.res.Resources;

public final class Dimens {
    /**
     * Converts dp to pixels with the system density: 10 dp at density 3.0 gives 30 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
