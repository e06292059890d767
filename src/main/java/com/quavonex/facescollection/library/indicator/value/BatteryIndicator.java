package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.Opaque;

/**
 * Displays getOpacity from the value as a percentage; it must be in 0..1 or PercentageIndicator
 * throws.
 */
public class BatteryIndicator extends PercentageIndicator<Opaque> {
    public BatteryIndicator(){}

    @Override
    protected float getPercentage(Opaque theInfo) {
        return (theInfo.getOpacity());
    }
}
