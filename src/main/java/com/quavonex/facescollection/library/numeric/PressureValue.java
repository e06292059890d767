package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ImageIndicator2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Tilted;

/**
 * Passes the tilt straight through; the data object must be a Tilted or the cast throws.
 */
public class PressureValue extends ImageIndicator2 {

    @Override
    public float getValue(Object data, RenderContext context) {
        return getPressure((Tilted) data, context);
    }

    public float getPressure(Tilted data, RenderContext context) {
        return data.getTilt();
    }
}
