/*
 * Lists the nine points of a box that an anchor can pin, plus the Gson adapter that reads them.
 */
package com.quavonex.facescollection.library.indicators;

import com.google.gson.TypeAdapter;

public enum AnchorType {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_CENTER,
    BOTTOM_LEFT,
    CENTER_LEFT,
    CENTER;

    public static TypeAdapter<AnchorType> JSONDESERIALIZER = new AnchorTypeAdapter();
}
