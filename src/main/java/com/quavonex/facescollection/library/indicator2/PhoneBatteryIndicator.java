package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Opaque;

@IndicatorName("phoneBattery")
public class PhoneBatteryIndicator<T extends Opaque> implements ValueProvider<T> {

    @Override
    public float evaluate(T opaque, RenderContext rc) {
        // Returns the raw opacity value unscaled.
        return opaque.getOpacity();
    }

}
