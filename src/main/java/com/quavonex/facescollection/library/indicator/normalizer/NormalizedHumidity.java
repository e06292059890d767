package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Ratioed;

public class NormalizedHumidity implements Normalizer<Ratioed> {

    @Override
    public float evaluate(Ratioed ratioed, RenderContext rc) {
        return Math.min(Math.max(ratioed.getRatio(), 0.0f), 1.0f);
    }

}
