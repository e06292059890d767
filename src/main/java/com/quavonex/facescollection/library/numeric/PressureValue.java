package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasPressure;

/**
 * Passes the pressure straight through; the data object must be a HasPressure or the cast throws.
 */
public class PressureValue extends ThresholdImageIndicator {

    @Override
    public float getValue(Object data, RenderContext context) {
        return getPressure((HasPressure) data, context);
    }

    public float getPressure(HasPressure data, RenderContext context) {
        return data.getPressure();
    }
}
