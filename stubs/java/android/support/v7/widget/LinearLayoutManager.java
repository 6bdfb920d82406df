// Stand-in for the support library's LinearLayoutManager: the RecyclerView stand-in always lays
// its rows out vertically, so the arguments are accepted and not kept.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
