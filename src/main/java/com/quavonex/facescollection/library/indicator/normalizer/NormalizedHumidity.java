/*
 * Normalizes humidity by clamping it into 0..1.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasHumidity;

public class NormalizedHumidity implements Normalizer<HasHumidity> {

    @Override
    public float evaluate(HasHumidity data, RenderContext rc) {
        // A reading of 1.2 becomes 1.0 and -0.1 becomes 0.0; in-range values pass unchanged.
        return Math.min(Math.max(data.getHumidity(), 0.0f), 1.0f);
    }

}
