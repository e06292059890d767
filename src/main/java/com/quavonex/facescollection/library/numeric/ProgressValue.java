package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ImageIndicator2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Spaced;

/**
 * Passes the spacing straight through; the data object must be a Spaced or the cast throws.
 */
public class ProgressValue extends ImageIndicator2 {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getProgress((Spaced) data, context);
    }

    public float getProgress(Spaced data, RenderContext context) {
        return data.getSpacing();
    }
}
