/*
 * Shows the details of one infraction on its own screen; on phones MainActivity starts it with the
 * INFRACTION extra. The infraction goes into an InfractionDetailFragment in the main container,
 * and a BannerFragment built from a banner string resource fills the banner slot.
 */
package com.gardalio.sya9a.infractionitems;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.gardalio.bitslice.BaseActivity;
import com.gardalio.bitslice.BannerFragment;
import com.gardalio.bitslice.Infraction;
import com.gardalio.bitslice.InfractionDetailFragment;
import com.gardalio.bitslice.R;
import com.gardalio.bitslice.UiUtils;

public class InfractionItemsActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_infraction_items);

        Infraction infraction = getIntent().getParcelableExtra("INFRACTION");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        InfractionDetailFragment detailFragment = (InfractionDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        // Null only on first creation; after recreation the restored detail fragment is kept
        // rather than replaced.
        if (detailFragment == null) {
            detailFragment = InfractionDetailFragment.newInstance(infraction);
            UiUtils.replaceFragment(getSupportFragmentManager(), detailFragment, R.id.fragment_container);
        }

        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_banner);

        // The same guard for the banner, so recreation never adds a second banner over the
        // restored one.
        if (bannerFragment == null) {
            bannerFragment = BannerFragment.newInstance(R.string.banner_raya_banner_pulling);
            UiUtils.addFragment(getSupportFragmentManager(), bannerFragment, R.id.fragment_banner, false);
        }

    }
}
