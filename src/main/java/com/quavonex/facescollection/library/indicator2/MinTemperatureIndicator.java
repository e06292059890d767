package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasMinTemperature;

@IndicatorName("minTemp")
public class MinTemperatureIndicator<T extends HasMinTemperature> implements ValueProvider<T> {

    @Override
    public float evaluate(T data, RenderContext rc) {
        // The lowest temperature is taken as Celsius and converted to the context's temperature unit.
        return rc.getTemperatureFormat().fromCelsius(data.getMinTemp());
    }

}
