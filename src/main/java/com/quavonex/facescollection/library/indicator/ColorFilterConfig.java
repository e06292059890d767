/*
 * Builds a PorterDuff color filter for an image layer from three strings: a color, an optional
 * dimmed color and a PorterDuff.Mode name.
 */
package com.quavonex.facescollection.library.indicator;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;

public class ColorFilterConfig {

    private String color;
    private String colorDimmed;
    private String mode;
    /**
     * Gson skips transient fields, so both filters start null after parsing. Each is built on its
     * first request and then reused, so later changes to color or mode are not picked up.
     */
    private transient PorterDuffColorFilter colorFilter;
    private transient PorterDuffColorFilter colorFilterDimmed;

    public PorterDuffColorFilter getColorFilter(boolean isDimmed) {
        // The dimmed filter is used only when a dimmed color is set and differs from color.
        // Otherwise the normal filter serves both modes.
        if (isDimmed && !TextUtils.isEmpty(colorDimmed) && !TextUtils.equals(color, colorDimmed)) {
            if (colorFilterDimmed == null) {
                colorFilterDimmed = new PorterDuffColorFilter(Color.parseColor(colorDimmed), PorterDuff.Mode.valueOf(mode));
            }
            return colorFilterDimmed;
        } else {
            if (colorFilter == null) {
                colorFilter = new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.valueOf(mode));
            }
            return colorFilter;
        }
    }
}
