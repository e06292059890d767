package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasPressure;

@IndicatorName("curPressure")
public class CurrentPressureIndicator<T extends HasPressure> implements ValueProvider<T> {

    @Override
    public float evaluate(T data, RenderContext rc) {
        // Returns the raw pressure unscaled; NormalizedPressure maps the same value onto 0..1.
        return data.getPressure();
    }

}
