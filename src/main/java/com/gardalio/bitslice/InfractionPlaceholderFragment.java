/*
 * Placeholder fragment with no presenter or view state: it only inflates the item list layout
 * without attaching it to the container, and its onCreate adds nothing to the base class.
 */
package com.gardalio.bitslice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class InfractionPlaceholderFragment extends BaseFragment {
    public static InfractionPlaceholderFragment newInstance() {
        return new InfractionPlaceholderFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.item_list, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
