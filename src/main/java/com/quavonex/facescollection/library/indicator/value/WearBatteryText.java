package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.HasWearBattery;

/**
 * The watch's battery level serves as the percentage value.
 */
public class WearBatteryText extends PercentageIndicator<HasWearBattery> {

    public WearBatteryText() {
    }

    @Override
    protected float getPercentage(HasWearBattery data) {
        // Passed through unchanged. HasWearBattery documents it as a fraction, 0..1.
        return data.getWearBattery();
    }
}
