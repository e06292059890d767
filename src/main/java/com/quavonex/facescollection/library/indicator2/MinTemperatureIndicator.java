package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Padded;

@IndicatorName("minTemp")
public class MinTemperatureIndicator<T extends Padded> implements ValueProvider<T> {

    @Override
    public float evaluate(T padded, RenderContext rc) {
        // The padding is taken as Celsius and converted to the context's temperature unit.
        return rc.getTemperatureFormat().fromCelsius(padded.getPadding());
    }

}
