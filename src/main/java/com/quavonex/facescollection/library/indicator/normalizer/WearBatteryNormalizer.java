package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Spaced;

public class WearBatteryNormalizer implements Normalizer<Spaced> {

    @Override
    public float evaluate(Spaced spaced, RenderContext rc) {
        // Passed through unclamped, so the value must already lie in 0..1.
        return (float) spaced.getSpacing();
    }

}
