/*
 * Static helpers for views and fragments: running an action once before the next draw, replacing
 * or adding a fragment in a container, and reading a tablet flag from resources.
 */
package com.gardalio.bitslice;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

public final class UiUtils {
    /**
     * The listener removes itself before running the action, so the action runs once; returning
     * true lets the pending draw go ahead.
     */
    public static void runWhenPreDraw(View view, Runnable runnable) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                runnable.run();
                return true;
            }
        });
    }

    /**
     * commit schedules the transaction rather than running it at once, and throws if the host has
     * already saved its state.
     */
    public static void replaceFragment(FragmentManager fragmentManager, BaseFragment fragment, int container) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(container, fragment);
        transaction.commit();
    }

    public static void addFragment(FragmentManager supportFragmentManager, BaseFragment fragment, int container, boolean addToBackstack) {

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Unlike replace, add keeps any fragments already in the container; when addToBackstack is
        // true, Back undoes this add.
        transaction.add(container, fragment);
        // addToBackStack runs only when addToBackstack is true, and always before commit.
        if (addToBackstack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static boolean isTablet(Context context) {
        // Reads the isTablet boolean resource, so the result follows whichever resource variant
        // the device configuration selects.
        return context.getResources().getBoolean(R.bool.isTablet);
    }
}
