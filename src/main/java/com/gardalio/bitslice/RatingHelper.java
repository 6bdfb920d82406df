package com.gardalio.bitslice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the rating prompt's counters: the first start's date, the starts counted since, and
 * whether the app was rated.
 */
public final class RatingHelper {
    public final Context context;
    public final SharedPreferences prefs;

    public RatingHelper(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("RATING", Context.MODE_PRIVATE);
    }

    public final void saveFirstHitDate() {
        prefs.edit().putLong("KEY_FIRST_HIT_DATE", System.currentTimeMillis()).apply();
    }

    public final void setLaunchTimes(int launchTimes) {
        prefs.edit().putInt("KEY_LAUNCH_TIMES", launchTimes).apply();
    }

    /**
     * Puts the prompt off: the counts start again from this moment.
     */
    public final void remindLater() {
        setLaunchTimes(0);
        saveFirstHitDate();
    }

    public final void showRateDialog(Context context) {
        new AlertDialog.Builder(context, R.style.Theme_Dialog_Alert)
                .setMessage("Vous aimez l'application ? Prenez un moment pour la noter.")
                .setPositiveButton("Noter", RatingYesListener.create(this))
                .setNegativeButton("Plus tard", RatingLaterListener.create(this))
                .setOnCancelListener(RatingCancelListener.create(this))
                .show();
    }
}
