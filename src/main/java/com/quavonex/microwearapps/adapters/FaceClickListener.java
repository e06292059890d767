package com.quavonex.microwearapps.adapters;

/**
 * Told which watch face card of the list was tapped.
 */
public interface FaceClickListener {
    /**
     * The position is an adapter position and never -1; FaceItemAdapter$ViewHolder filters that
     * out.
     */
    void onFaceClick(int position);
}
