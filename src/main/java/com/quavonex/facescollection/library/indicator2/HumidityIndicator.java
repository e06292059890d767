package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Ratioed;

@IndicatorName("humidity")
public class HumidityIndicator<T extends Ratioed> implements ValueProvider<T> {

    @Override
    public float evaluate(T ratioed, RenderContext rc) {
        // Returns the raw ratio; NormalizedHumidity clamps the same value to 0..1.
        return ratioed.getRatio();
    }

}
