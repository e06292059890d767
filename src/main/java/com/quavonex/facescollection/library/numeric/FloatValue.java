package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ImageIndicator2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Scored;

/**
 * Passes the score straight through; the data object must be a Scored or the cast throws.
 */
public class FloatValue extends ImageIndicator2 {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getFloatValue((Scored) data, context);
    }

    public float getFloatValue(Scored data, RenderContext context) {
        return data.getScore();
    }
}
