// Stand-in for the support library's RecyclerView: a scrolling list that makes one view holder per
// item through the adapter and binds it, placed by the layout manager in lines of spanCount equal
// cells (vertical: rows; horizontal: columns). Holders are kept and bound again when the adapter
// reports a change; nothing is recycled while scrolling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the support library's RecyclerView, which binds only the items it can show, this stub
 * makes, binds and lays out a holder for every item of the adapter on each change.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private LinearLayout lines;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** What places the items: lines of spanCount cells in an orientation. */
    public abstract static class LayoutManager {
        final int spanCount;
        final int orientation;
        final boolean reverseLayout;

        LayoutManager(int spanCount, int orientation, boolean reverseLayout) {
            if (spanCount < 1) {
                throw new IllegalArgumentException("A line needs at least one cell, not " + spanCount);
            }
            this.spanCount = spanCount;
            this.orientation = orientation;
            this.reverseLayout = reverseLayout;
        }
    }

    /**
     * What makes and binds the item views. notifyDataSetChanged makes every RecyclerView showing
     * this adapter bind its items again.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> observers = new ArrayList<>();

        public Adapter() {
        }

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                // The rebuild happens at once inside notifyDataSetChanged, whereas the support
                // RecyclerView only marks its views and rebinds them on its next layout pass.
                view.dataChanged();
            }
        }

        void attach(RecyclerView view) {
            observers.add(view);
        }

        void detach(RecyclerView view) {
            observers.remove(view);
        }
    }

    /** Holds an item's view and the adapter position it was last bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("A view holder needs a view");
            }
            this.itemView = itemView;
        }

        /** The adapter position last bound, -1 before binding. */
        public final int getPosition() {
            return position;
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.detach(this);
        }
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.attach(this);
        }
        dataChanged();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        removeAllViews();
        // A null layout manager throws here, while the support RecyclerView accepts null and then
        // shows nothing.
        boolean vertical = layoutManager.orientation == VERTICAL;
        FrameLayout scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        lines = new LinearLayout(getContext());
        lines.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scroller.addView(lines, vertical
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dataChanged();
    }

    /** Places and binds every item again. */
    void dataChanged() {
        if (lines == null) {
            return;
        }
        for (ViewHolder holder : holders) {
            ViewGroup parent = (ViewGroup) holder.itemView.getParent();
            if (parent != null) {
                parent.removeView(holder.itemView);
            }
        }
        lines.removeAllViews();
        if (adapter == null) {
            return;
        }
        boolean vertical = layoutManager.orientation == VERTICAL;
        int span = layoutManager.spanCount;
        int count = adapter.getItemCount();
        LinearLayout line = null;
        for (int i = 0; i < count; i++) {
            if (i % span == 0) {
                line = new LinearLayout(getContext());
                line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                line.setWeightSum(span);
                lines.addView(line, vertical
                        ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            ViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                // Every holder is made with view type 0, since this stub's Adapter has no
                // getItemViewType, unlike the support Adapter.
                holder = adapter.onCreateViewHolder(line, 0);
                holders.add(holder);
            }
            int position = layoutManager.reverseLayout ? count - 1 - i : i;
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            line.addView(holder.itemView, cellParams(holder.itemView, vertical));
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
    }

    /** One equal share of the line, keeping the item's own margins. */
    private static LinearLayout.LayoutParams cellParams(View itemView, boolean vertical) {
        LinearLayout.LayoutParams params = vertical
                ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f);
        ViewGroup.LayoutParams own = itemView.getLayoutParams();
        if (own instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) own;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return params;
    }
}
