package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Opaque;

public class NormalizedPhoneBattery implements Normalizer<Opaque> {

    @Override
    public float evaluate(Opaque opaque, RenderContext rc) {
        // Passed through unclamped, so the value must already lie in 0..1.
        return (float) opaque.getOpacity();
    }

}
