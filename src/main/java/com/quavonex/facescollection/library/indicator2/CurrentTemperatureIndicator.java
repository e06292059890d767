package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasCurrentTemperature;

@IndicatorName("curTemp")
public class CurrentTemperatureIndicator<T extends HasCurrentTemperature> implements ValueProvider<T> {

    @Override
    public float evaluate(T data, RenderContext rc) {
        // The temperature is taken as Celsius and converted to the unit chosen in the render context.
        return rc.getTemperatureFormat().fromCelsius(data.getCurrentTemp());
    }

}
