package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasPhoneBattery;

/**
 * Returns the phone's battery level; the data object must be a HasPhoneBattery or the cast throws.
 */
public class PhoneBatteryValue extends ThresholdImageIndicator {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getPhoneBattery((HasPhoneBattery) data, context);
    }

    public float getPhoneBattery(HasPhoneBattery data, RenderContext context) {
        return data.getPhoneBattery();
    }
}
