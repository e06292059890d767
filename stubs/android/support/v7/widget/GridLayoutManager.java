// Stand-in for the support library's GridLayoutManager: items in lines of spanCount cells.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(spanCount, orientation, reverseLayout);
    }
}
