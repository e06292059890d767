/*
 * Registered under the name wearBattery, it returns the wear battery level from the data and
 * ignores the render context.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasWearBattery;

@IndicatorName("wearBattery")
public class WearBatteryIndicator<T extends HasWearBattery> implements ValueProvider<T> {

    @Override
    public float evaluate(T data, RenderContext rc) {
        // Returns the raw battery level unscaled.
        return data.getWearBattery();
    }

}
