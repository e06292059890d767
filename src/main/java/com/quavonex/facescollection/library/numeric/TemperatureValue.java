package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasCurrentTemperature;

/**
 * Passes the current temperature straight through; the data object must be a HasCurrentTemperature or the cast throws.
 */
public class TemperatureValue extends ThresholdImageIndicator {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getTemperature((HasCurrentTemperature) data, context);
    }

    public float getTemperature(HasCurrentTemperature data, RenderContext context) {
        return data.getCurrentTemp();
    }
}
