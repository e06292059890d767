// Stand-in for RecyclerView.ViewHolder under its obfuscated name: holds an item's view and the
// adapter position it was last bound to.
package android.support.v7.widget;

import android.view.View;

public abstract class ct {
    public final View itemView;
    int position = -1;

    public ct(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("A view holder needs a view");
        }
        this.itemView = itemView;
    }

    /** getPosition: the adapter position last bound, -1 before binding. */
    public final int getPosition() {
        return position;
    }
}
