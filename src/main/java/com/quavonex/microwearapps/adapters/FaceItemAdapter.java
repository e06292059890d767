/*
 * Feeds an array of WatchfaceData to a RecyclerView. setItems swaps the array, and getItemCount
 * reports its length. onCreateViewHolder inflates a card layout into a FaceItemAdapter$ViewHolder
 * that carries the click listener and gets its dependencies injected, and onBindViewHolder hands
 * the item at a position to that holder. setItems does not notify the view, so callers follow it
 * with notifyDataSetChanged, as FacesCollectionFragment does.
 */
package com.quavonex.microwearapps.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavonex.microwearapps.MyApplication;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.net.beans.WatchfaceData;

public class  FaceItemAdapter extends RecyclerView.Adapter {
    private WatchfaceData[] items;
    private FaceClickListener listener;

    public FaceItemAdapter(FaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero items, so RecyclerView binds nothing before setItems is
        // called.
        return items == null || items.length == 0 ? 0 : items.length;
    }


    /**
     * Bounds-checked lookup used for clicks: a negative position, a position at or past the end,
     * or any position while no array is set gives null instead of throwing.
     */
    public WatchfaceData getItem(int i) {
        return (i > -1 && items != null && i < items.length )? items[i] : null;
    }

    /**
     * Unchecked counterpart used while binding; RecyclerView only binds positions below
     * getItemCount, and that count is zero while items is null.
     */
    private WatchfaceData itemAt(int position) {
        return items[position];
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FaceItemAdapter$ViewHolder) holder, position);
    }

    public void bindHolder(FaceItemAdapter$ViewHolder holder, int position) {
        holder.bind(itemAt(position));
    }

    public void setItems(WatchfaceData[] items) {
        this.items = items;
    }


    public FaceItemAdapter$ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_singleface, parent, false);
        final FaceItemAdapter$ViewHolder vh = new FaceItemAdapter$ViewHolder(view, listener);
        // Injection runs on each new holder before it is returned, so its injected fields are
        // ready by the first bind.
        MyApplication.getComponent(view.getContext()).inject(vh);
        return vh;
    }
}
