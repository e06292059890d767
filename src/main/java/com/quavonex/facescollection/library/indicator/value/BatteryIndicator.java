package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.HasPhoneBattery;

/**
 * Displays the phone's battery level as a percentage; it must be in 0..1 or PercentageIndicator
 * throws.
 */
public class BatteryIndicator extends PercentageIndicator<HasPhoneBattery> {
    public BatteryIndicator(){}

    @Override
    protected float getPercentage(HasPhoneBattery theInfo) {
        return (theInfo.getPhoneBattery());
    }
}
