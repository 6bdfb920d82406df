/*
 * On click, logs a RATING analytics event with VOTE set to true and opens the URI from the
 * pref_app_desc string with ACTION_VIEW. It then stores KEY_WAS_RATED as true in the host's
 * preferences.
 */
package com.gardalio.bitslice;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

final class RatingYesListener implements DialogInterface.OnClickListener {
    private final RatingHelper host;

    private RatingYesListener(RatingHelper host) {
        this.host = host;
    }

    public static DialogInterface.OnClickListener create(RatingHelper host) {
        return new RatingYesListener(host);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("VOTE", true);
        FirebaseAnalytics.getInstance(host.context).logEvent("RATING", bundle);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(host.context.getString(R.string.pref_app_desc)));
        // NEW_TASK is needed because host.context is not known to be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.context.startActivity(intent);
        // Written only after startActivity returns, so if no app handles the intent, the
        // ActivityNotFoundException skips this and the flag stays unset.
        host.prefs.edit().putBoolean("KEY_WAS_RATED", true).apply();
    }
}
