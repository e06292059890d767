package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Scaled;

@IndicatorName("maxTemp")
public class MaxTemperatureIndicator<T extends Scaled> implements ValueProvider<T> {

    @Override
    public float evaluate(T scaled, RenderContext rc) {
        // The scale is taken as Celsius and converted to the context's temperature unit.
        return rc.getTemperatureFormat().fromCelsius(scaled.getScale());
    }

}
