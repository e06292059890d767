package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Scored;

public class NormalizedTemperature implements Normalizer<Scored> {

    // Maps -5..35 degrees Celsius onto 0..1
    @Override
    public float evaluate(Scored scored, RenderContext rc) {
        // Clamps first, then shifts and scales, for example 15 degrees gives (15 + 5) / 40 = 0.5.
        return (Math.min(Math.max(scored.getScore(), -5.0f), 35.0f) - -5.0f) / 40.0f;
    }

}
