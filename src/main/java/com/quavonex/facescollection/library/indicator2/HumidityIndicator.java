package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasHumidity;

@IndicatorName("humidity")
public class HumidityIndicator<T extends HasHumidity> implements ValueProvider<T> {

    @Override
    public float evaluate(T data, RenderContext rc) {
        // Returns the raw humidity; NormalizedHumidity clamps the same value to 0..1.
        return data.getHumidity();
    }

}
