package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasMaxTemperature;

@IndicatorName("maxTemp")
public class MaxTemperatureIndicator<T extends HasMaxTemperature> implements ValueProvider<T> {

    @Override
    public float evaluate(T data, RenderContext rc) {
        // The highest temperature is taken as Celsius and converted to the context's temperature unit.
        return rc.getTemperatureFormat().fromCelsius(data.getMaxTemp());
    }

}
