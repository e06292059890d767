/*
 * Scales a current temperature linearly into 0..1 after clamping it to the range.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasCurrentTemperature;

public class NormalizedTemperature implements Normalizer<HasCurrentTemperature> {

    // Maps -5..35 degrees Celsius onto 0..1
    @Override
    public float evaluate(HasCurrentTemperature data, RenderContext rc) {
        // 15 degrees gives (15 + 5) / 40 = 0.5; -10 clamps to -5 and gives 0.
        return (Math.min(Math.max(data.getCurrentTemp(), -5.0f), 35.0f) - -5.0f) / 40.0f;
    }

}
