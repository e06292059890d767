// Stand-in for GridLayoutManager under its obfuscated name: items in lines of spanCount cells.
package android.support.v7.widget;

import android.content.Context;

public class ap extends RecyclerView.LayoutManager {
    public ap(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(spanCount, orientation, reverseLayout);
    }
}
