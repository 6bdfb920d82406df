/*
 * Gives every RecyclerView item the same offset on all four sides, half of the requested spacing,
 * so two neighboring items end up about the full spacing apart.
 */
package com.gardalio.bitslice;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public DividerDecoration(int spacing) {
        // Integer division: a spacing of 9 becomes 4 per side, so neighbors sit 8 apart.
        this.spacing = spacing / 2;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
