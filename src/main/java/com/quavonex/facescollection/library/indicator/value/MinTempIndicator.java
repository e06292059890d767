/*
 * Text indicator that shows the minimum temperature in the render context's temperature format.
 * needsRedraw converts and stores the value, and getText prints it as a whole number.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.model2.HasMinTemperature;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.TemperatureFormat;

/**
 * The default temperature indicator that displays the min temperature
 */
public class MinTempIndicator extends TextIndicator {
    private transient TemperatureFormat tempFormat = null;
    /**
     * Holds the last converted value. Its initial 0 means a first minimum that converts to 0
     * reports no change.
     */
    private transient int minTemp = 0;

    private static String FORMAT = "%d";

    @Override
    public String getText(Context context) {
        return String.format(FORMAT, minTemp);
    }

    public boolean updateMinTemp(HasMinTemperature theInfo, RenderContext context) {
        // Same conversion as the max temperature, applied to getMinTemp.
        int newVal = (int) context.getTemperatureFormat().fromCelsius(theInfo.getMinTemp());
        // Only the truncated whole number is compared. A move from 4.2 to 4.9 therefore requests
        // no redraw, because both truncate to 4.
        final boolean needsUpdate = minTemp != newVal;
        minTemp = newVal;
        return needsUpdate;
    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        HasMinTemperature theInfo = (HasMinTemperature) val;
        return updateMinTemp(theInfo, context);
    }
}
