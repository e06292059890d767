package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Scored;

@IndicatorName("curTemp")
public class CurrentTemperatureIndicator<T extends Scored> implements ValueProvider<T> {

    @Override
    public float evaluate(T scored, RenderContext rc) {
        // The score is taken as Celsius and converted to the unit chosen in the render context.
        return rc.getTemperatureFormat().fromCelsius(scored.getScore());
    }

}
