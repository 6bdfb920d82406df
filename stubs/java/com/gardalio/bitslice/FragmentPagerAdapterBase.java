// Stand-in for the support library's FragmentPagerAdapter, renamed: the pages a ViewPager shows, one fragment each.
package com.gardalio.bitslice;

public abstract class FragmentPagerAdapterBase {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapterBase(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract BaseFragment getItem(int position);

    public abstract int getCount();
}
