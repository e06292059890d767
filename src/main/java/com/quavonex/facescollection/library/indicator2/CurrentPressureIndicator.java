package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Tilted;

@IndicatorName("curPressure")
public class CurrentPressureIndicator<T extends Tilted> implements ValueProvider<T> {

    @Override
    public float evaluate(T tilted, RenderContext rc) {
        // Returns the raw tilt value unscaled; NormalizedPressure maps the same value onto 0..1.
        return tilted.getTilt();
    }

}
