package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Spaced;

@IndicatorName("wearBattery")
public class WearBatteryIndicator<T extends Spaced> implements ValueProvider<T> {

    @Override
    public float evaluate(T spaced, RenderContext rc) {
        // Returns the raw spacing value unscaled.
        return spaced.getSpacing();
    }

}
