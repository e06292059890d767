/*
 * Text indicator for the current temperature. It takes the Celsius reading, converts it with the
 * render context's format, truncates it to an int and displays it. A redraw is requested only when
 * that int changes.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.model2.HasCurrentTemperature;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.TemperatureFormat;
import com.quavonex.facescollection.library.indicator2.CurrentTemperatureIndicator;
import com.quavonex.facescollection.library.indicator2.ValueProvider;

/**
 * The default temperature indicator that displays the current temperature
 */
public class TemperatureIndicator extends TextIndicator {
    private transient TemperatureFormat tempFormat = null;
    /**
     * Starts at 0, so if the first reading converts to 0 no redraw is requested.
     */
    private transient int curVal = 0;

    private static final ValueProvider<HasCurrentTemperature> RETRIEVER = new CurrentTemperatureIndicator<>();
    private static final String FORMAT = "%d";

    @Override
    public String getText(Context context) {
        // "%d" formats with the default locale.
        return String.format(FORMAT, curVal);
    }

    public boolean updateTemperature(HasCurrentTemperature          theInfo,
                                     RenderContext context) {

        // The conversion runs on every update, so switching the context's temperature format
        // changes the value at the next update. The int cast truncates. For example, 19.8 becomes
        // 19 and -0.5 becomes 0.
        int tempVal = (int) context.getTemperatureFormat().fromCelsius(theInfo.getCurrentTemp());
        // A change smaller than one whole degree after truncation does not trigger a redraw.
        boolean needsUpdate = tempVal != curVal;
        curVal = tempVal;
        return needsUpdate;

    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        HasCurrentTemperature theInfo = (HasCurrentTemperature) val;
        return updateTemperature(theInfo, context);
    }
}
