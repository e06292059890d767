package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasHumidity;

/**
 * Passes the humidity straight through; the data object must be a HasHumidity or the cast throws.
 */
public class HumidityValue extends ThresholdImageIndicator {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getHumidity((HasHumidity) data, context);
    }

    public float getHumidity(HasHumidity data, RenderContext context) {
        return data.getHumidity();
    }
}
