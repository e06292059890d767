/*
 * Text indicator that shows the maximum temperature, converted from Celsius into the format chosen
 * in the render context. It redraws only when the whole-number result changes.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.model2.HasMaxTemperature;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.TemperatureFormat;

/**
 * The default temperature indicator that displays the max temperature
 */
public class MaxTempIndicator extends TextIndicator {
    private transient TemperatureFormat tempFormat = null;
    /**
     * Starts at 0, so a first converted value of 0 reports no redraw and the text already reads
     * "0".
     */
    private transient int maxTemp = 0;

    private static String FORMAT = "%d";

    @Override
    public String getText(Context context) {
        // "%d" uses the default locale, so digits follow the device's locale.
        return String.format(FORMAT, maxTemp);
    }

    public boolean updateMaxTemp(HasMaxTemperature theInfo, RenderContext context) {
        // The int cast truncates toward zero. For example, 21.7 becomes 21 and -3.6 becomes -3.
        int newVal = (int) context.getTemperatureFormat().fromCelsius(theInfo.getMaxTemp());
        boolean needsUpdate = newVal != maxTemp;
        maxTemp = newVal;
        return needsUpdate;
    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        HasMaxTemperature theInfo = (HasMaxTemperature) val;
        return updateMaxTemp(theInfo, context);
    }
}
