/*
 * Any button click on the dialog it is attached to calls remindLater on the host, the same as
 * cancelling through RatingCancelListener.
 */
package com.gardalio.bitslice;

import android.content.DialogInterface;

final class RatingLaterListener implements DialogInterface.OnClickListener {
    private final RatingHelper host;

    private RatingLaterListener(RatingHelper host) {
        this.host = host;
    }

    public static DialogInterface.OnClickListener create(RatingHelper host) {
        return new RatingLaterListener(host);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.remindLater();
    }
}
