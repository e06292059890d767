// Stand-in for RecyclerView.Adapter under its obfuscated name. notifyDataSetChanged makes every
// RecyclerView showing this adapter bind its items again.
package android.support.v7.widget;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class bw {
    private final List<RecyclerView> observers = new ArrayList<>();

    public bw() {
    }

    /** getItemCount */
    public abstract int a();

    /** onCreateViewHolder */
    public abstract ct a(ViewGroup parent, int viewType);

    /** onBindViewHolder */
    public abstract void a(ct holder, int position);

    /** notifyDataSetChanged */
    public final void c() {
        for (RecyclerView view : new ArrayList<>(observers)) {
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
