// Stand-in for the design library's TabLayout: a row of tabs, one per ViewPager page; tapping a
// tab shows its page, and the tab of the page shown is marked selected and activated.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            // Each tab starts as an empty frame rather than titled from the adapter as in the
            // library, so setCustomView must run before setText or setIcon, which read the custom
            // view.
            Tab tab = new Tab(new FrameLayout(getContext()));
            tab.view.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Calling this again adds a second listener, whereas the library first removes the one it
        // added before.
        pager.addOnPageChangeListener(this::select);
        select(pager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            View view = tabs.get(i).view;
            view.setSelected(i == position);
            view.setActivated(i == position);
        }
    }

    public static class Tab {
        final FrameLayout view;
        private View customView;

        Tab(FrameLayout view) {
            this.view = view;
        }

        // Inflates a custom view into the tab.
        public Tab setCustomView(int layoutRes) {
            view.removeAllViews();
            customView = LayoutInflater.from(view.getContext()).inflate(layoutRes, view, false);
            customView.setSelected(view.isSelected());
            customView.setActivated(view.isActivated());
            view.addView(customView);
            return this;
        }

        // Sets the custom view's text.
        public Tab setText(CharSequence text) {
            ((TextView) customView.findViewById(android.R.id.text1)).setText(text);
            return this;
        }

        // Sets the custom view's icon.
        public Tab setIcon(int iconRes) {
            ((ImageView) customView.findViewById(android.R.id.icon)).setImageResource(iconRes);
            return this;
        }
    }
}
