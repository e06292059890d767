package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ImageIndicator2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Opaque;

/**
 * Returns the opacity as the count; the data object must be an Opaque or the cast throws.
 */
public class CountValue extends ImageIndicator2 {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getCount((Opaque) data, context);
    }

    public float getCount(Opaque data, RenderContext context) {
        return data.getOpacity();
    }
}
