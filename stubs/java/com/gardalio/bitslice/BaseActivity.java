// Stand-in for the support library's activity base class, renamed: hands on to the platform's android.app.Activity.
package com.gardalio.bitslice;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class BaseActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    // Back pops the fragment back stack first, as the platform's own onBackPressed does (Robolectric
    // replaces that one with a plain finish()).
    @Override
    public void onBackPressed() {
        android.app.FragmentManager fm = getFragmentManager();
        if (!fm.isStateSaved() && fm.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    // Up goes back like the Back key.
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
