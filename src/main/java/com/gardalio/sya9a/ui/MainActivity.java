/*
 * Home screen with two tabs, the quiz list and the infraction list, each built by the inner pager
 * adapter and reporting back through the list listener interfaces. A chosen quiz opens the phone
 * or tablet quiz activity. A chosen infraction opens InfractionItemsActivity on phones; on tablets
 * it goes into a detail pane beside the lists, which shows a placeholder until something is
 * chosen. The toolbar menu offers rating and the Facebook page, and each start updates the launch
 * counters that decide when the rating dialog appears.
 */
package com.gardalio.sya9a.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardalio.bitslice.BannerFragment;
import com.gardalio.bitslice.BaseActivity;
import com.gardalio.bitslice.BaseFragment;
import com.gardalio.bitslice.BaseMvpFragment;
import com.gardalio.bitslice.FragmentManager;
import com.gardalio.bitslice.FragmentPagerAdapterBase;
import com.gardalio.bitslice.Infraction;
import com.gardalio.bitslice.InfractionDetailFragment;
import com.gardalio.bitslice.InfractionListContract;
import com.gardalio.bitslice.InfractionListFragment;
import com.gardalio.bitslice.InfractionPlaceholderFragment;
import com.gardalio.bitslice.Quiz;
import com.gardalio.bitslice.QuizListContract;
import com.gardalio.bitslice.QuizListFragment;
import com.gardalio.bitslice.R;
import com.gardalio.bitslice.RatingHelper;
import com.gardalio.bitslice.UiUtils;
import com.gardalio.sya9a.infractionitems.InfractionItemsActivity;
import com.gardalio.sya9a.ui.tablet.QuizActivityTablet;

import java.util.Date;

public class MainActivity extends BaseActivity
        implements InfractionListContract.Listener,
                   QuizListContract.QuizListListener {

    /**
     * Assigned at the end of onCreate; the quiz and infraction selection callbacks log through it.
     */
    private FirebaseAnalytics analytics;

    // #############################################
    //  Layout
    // ############################################

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    // ############################################
    //  Data Model
    // ###########################################

    private TabPagerAdapter pagerAdapter;

    // #############################################
    //  Lifecycle
    // ############################################

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Must exist before onStart, which reads and writes the launch counters through its prefs,
        // and before the menu listener below uses it.
        rateHelper = new RatingHelper(this);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.pager_main_tabs);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 3 keeps both tab fragments alive while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates one tab per adapter page, so indices 0 and 1 exist and match
        // getItem: 0 is the quiz list, 1 the infraction list.
        tabLayout.getTabAt(0).setCustomView(R.layout.widget_tab_layout).setText("Quiz").setIcon(R.drawable.ic_quiz);
        tabLayout.getTabAt(1).setCustomView(R.layout.widget_tab_layout).setText("Infraction").setIcon(R.drawable.ic_infraction);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu and the click listener below stay on the toolbar found here; reassigning the
        // field for tablets later does not move them.
        toolbar.inflateMenu(R.menu.menu_toolbar);

        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_action_rate: rateHelper.showRateDialog(rateHelper.context); return true;
                case R.id.menu_action_facebook:
                    FirebaseAnalytics.getInstance(MainActivity.this).logEvent("FACEBOOK", null);
                    String facebookId = getString(R.string.page_id);
                    try {
                        this.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("fb://page/" + facebookId)));
                    } catch (Exception e) {
                        this.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/profile.php?id=" + facebookId)));
                    }
                    return true;
                default: return false;
            }
        });

        // Only the tablet layout has the second toolbar and the detail pane; on phones this block
        // is skipped.
        if (UiUtils.isTablet(this)) {
            toolbar = (Toolbar) findViewById(R.id.toolbar2);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            BaseFragment detailFragment = (BaseFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);

            // First creation fills the pane with the placeholder; after recreation the restored
            // fragment, placeholder or detail, is kept.
            if (detailFragment == null) {
                detailFragment = InfractionPlaceholderFragment.newInstance();
                UiUtils.addFragment(getSupportFragmentManager(), detailFragment, R.id.fragment_container, false);
            }

            // Runs after each back-stack change and hides the second toolbar while the placeholder
            // is in the pane, showing it for a detail. The lambda reads the field, which by now
            // refers to toolbar2.
            getSupportFragmentManager().addOnBackStackChangedListener(() -> {
                BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container);
                boolean hasInfractions = baseFragment instanceof InfractionPlaceholderFragment;

                toolbar.setVisibility(hasInfractions ? View.GONE : View.VISIBLE);
            });

            // The listener fires only on later changes, so the starting visibility is set here; a
            // detail restored after rotation keeps the toolbar visible.
            boolean hasInfractions = detailFragment instanceof InfractionPlaceholderFragment;

            toolbar.setVisibility(hasInfractions ? View.GONE : View.VISIBLE);

        }

        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_banner);

        if (bannerFragment == null) {
            bannerFragment = BannerFragment.newInstance(R.string.banner_main_banner);
            UiUtils.addFragment(getSupportFragmentManager(), bannerFragment, R.id.fragment_banner, false);
        }

        analytics = FirebaseAnalytics.getInstance(this);
    }

    // #############################################
    //  Fragments
    // ############################################

    public final class TabPagerAdapter extends FragmentPagerAdapterBase {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds a new list fragment for position 0 or 1; any other position gives null, but
         * getCount keeps the pager to those two.
         */
        @Override public final BaseFragment getItem(int position) {
            BaseMvpFragment fragment = null;
            switch (position) {
                case 0: fragment = QuizListFragment.newInstance(); break;
                case 1: fragment = InfractionListFragment.newInstance(); break;
            }

            return fragment;
        }

        /**
         * Must match the cases in getItem and the two tabs customised in onCreate.
         */
        @Override public final int getCount() {
            return 2;
        }
    }

    // #############################################
    //  InfractionListFragment Listener
    // ############################################

    @Override public final void onInfractionSelected(Infraction infraction) {

        // The id and title go into an INFRACTION analytics event.
        Bundle input = new Bundle();
        input.putInt("ID", infraction.id);
        input.putString("NAME", infraction.title);

        analytics.logEvent("INFRACTION", input);

        // On tablets the detail goes into the pane beside the lists instead of a new screen.
        if (UiUtils.isTablet(this)) {
            // clear backstack
            getSupportFragmentManager().popBackStack();

            InfractionDetailFragment detailFragment = InfractionDetailFragment.newInstance(infraction);
            UiUtils.addFragment(getSupportFragmentManager(), detailFragment, R.id.fragment_container, true);
        } else {
            // InfractionItemsActivity reads the infraction back under the same INFRACTION key.
            Intent intent = new Intent(this, InfractionItemsActivity.class);
            intent.putExtra("INFRACTION", infraction);

            startActivity(intent);
        }

    }

    // #############################################
    //  QuizListFragment Listener
    // ############################################

    @Override public final void onQuizSelected(Quiz quiz) {

        // Only the quiz id is logged here; QuizActivity logs the matching QUIZ_FINISH and
        // QUIZ_CANCEL events.
        Bundle input = new Bundle();
        input.putInt("ID", quiz.id);

        analytics.logEvent("QUIZ_START", input);

        // QuizActivity reads the quiz back from the QUIZ extra.
        Class<?> activityClass = QuizActivity.class;
        if (UiUtils.isTablet(this)) activityClass = QuizActivityTablet.class;
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("QUIZ", quiz);

        startActivity(intent);
    }

    // #############################################
    //  Navigation
    // ############################################

    @Override public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // ############################################
    //  App Rating
    // ###########################################

    private RatingHelper rateHelper;

    @Override protected void onStart() {
        super.onStart();

        // Until the user has rated, every start counts as one launch; the -1 default marks that no
        // first date was saved yet, so the date is stored on the first start only.
        if (!rateHelper.prefs.getBoolean("KEY_WAS_RATED", false)) {
            int launchTimes = rateHelper.prefs.getInt("KEY_LAUNCH_TIMES", 0);
            long firstLaunchDate = rateHelper.prefs.getLong("KEY_FIRST_HIT_DATE", -1);

            if (firstLaunchDate == -1) rateHelper.saveFirstHitDate();

            launchTimes = launchTimes + 1;
            rateHelper.setLaunchTimes(launchTimes);
        }

        // Re-reads the counters just written. The dialog appears when more than 3 whole days have
        // passed since the first launch or more than 15 launches were counted; integer division by
        // 86,400,000 ms turns 3 days 23 hours into 3, which does not qualify, while the 16th start
        // does. Once either limit is passed, the dialog returns on every start until KEY_WAS_RATED
        // is set.
        if (!rateHelper.prefs.getBoolean("KEY_WAS_RATED", false)) {
            int launchTimes = rateHelper.prefs.getInt("KEY_LAUNCH_TIMES", 0);
            long firstLaunchTime = rateHelper.prefs.getLong("KEY_FIRST_HIT_DATE", 0);
            long usedDays = (new Date().getTime() - firstLaunchTime) / (1000 * 60 * 60 * 24);

            if (usedDays > 3 || launchTimes > 15) rateHelper.showRateDialog(rateHelper.context);
        }

    }

}
