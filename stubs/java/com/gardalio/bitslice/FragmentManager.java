// Stand-in for the support library's FragmentManager, renamed: hands on to the platform's android.app.FragmentManager.
package com.gardalio.bitslice;

import android.app.Fragment;

/**
 * getSupportFragmentManager makes a new wrapper each call, so many may share one platform manager.
 */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public void popBackStack() {
        manager.popBackStack();
    }

    public void addOnBackStackChangedListener(android.app.FragmentManager.OnBackStackChangedListener listener) {
        manager.addOnBackStackChangedListener(listener);
    }
}
