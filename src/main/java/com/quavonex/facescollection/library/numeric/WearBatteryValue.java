package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasWearBattery;

/**
 * Passes the watch's battery level straight through; the data object must be a HasWearBattery or the cast throws.
 */
public class WearBatteryValue extends ThresholdImageIndicator {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getWearBattery((HasWearBattery) data, context);
    }

    public float getWearBattery(HasWearBattery data, RenderContext context) {
        return data.getWearBattery();
    }
}
