/*
 * Treats cancelling the dialog like choosing later: both this and RatingLaterListener call
 * remindLater on the host.
 */
package com.gardalio.bitslice;

import android.content.DialogInterface;

final class RatingCancelListener implements DialogInterface.OnCancelListener {
    private final RatingHelper host;

    private RatingCancelListener(RatingHelper host) {
        this.host = host;
    }

    public static DialogInterface.OnCancelListener create(RatingHelper host) {
        return new RatingCancelListener(host);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        host.remindLater();
    }
}
