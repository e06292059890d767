package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ImageIndicator2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Ratioed;

/**
 * Passes the ratio straight through; the data object must be a Ratioed or the cast throws.
 */
public class HeightValue extends ImageIndicator2 {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getFloatValue((Ratioed) data, context);
    }

    public float getFloatValue(Ratioed data, RenderContext context) {
        return data.getRatio();
    }
}
