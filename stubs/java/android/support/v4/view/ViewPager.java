// Stand-in for the support library's ViewPager: holds every page fragment of its adapter in
// itself and shows the current one, the others hidden (no swiping); keeps the current page when
// its activity is recreated.
package android.support.v4.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardalio.bitslice.FragmentManager;
import com.gardalio.bitslice.FragmentPagerAdapterBase;
import com.gardalio.bitslice.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private FragmentPagerAdapterBase adapter;
    private Fragment[] pages = new Fragment[0];
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapterBase adapter) {
        this.adapter = adapter;
        FragmentManager fm = adapter.fragmentManager;
        FragmentTransaction ft = fm.beginTransaction();
        pages = new Fragment[adapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            String tag = "android:switcher:" + getId() + ":" + i;
            pages[i] = fm.findFragmentByTag(tag);
            if (pages[i] == null) {
                pages[i] = adapter.getItem(i);
                ft.add(getId(), pages[i], tag);
            }
        }
        ft.commit();
        currentItem = Math.max(0, Math.min(currentItem, pages.length - 1));
        showCurrent();
    }

    public FragmentPagerAdapterBase getAdapter() {
        return adapter;
    }

    // Every page is kept alive, so there is no limit to apply.
    public void setOffscreenPageLimit(int limit) {
    }

    public void setCurrentItem(int item) {
        // An index out of range is ignored here, while the library's ViewPager clamps it to the
        // first or last page.
        if (item < 0 || item >= pages.length || item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrent();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("currentItem", currentItem);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // If no adapter is set yet, pages is empty and the saved page is dropped, whereas the
        // library keeps it and applies it once an adapter arrives.
        setCurrentItem(bundle.getInt("currentItem"));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < pages.length; i++) {
            View view = pages[i].getView();
            if (view != null) {
                view.setVisibility(i == currentItem ? VISIBLE : GONE);
            }
        }
    }
}
