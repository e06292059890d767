/*
 * Scales a pressure reading linearly into 0..1, clamping at both ends.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasPressure;

public class NormalizedPressure implements Normalizer<HasPressure> {

    // Maps 920..1060 onto 0..1
    @Override
    public float evaluate(HasPressure data, RenderContext rc) {
        // 990 gives 70 / 140 = 0.5; 900 floors to 0 and 1100 caps at 1.
        return Math.min(Math.max(data.getPressure() - 920.0f, 0.0f) / 140.0f, 1.0f);
    }

}
