/*
 * Passes the wear battery level through unchanged as the normalized value, with no clamping or
 * scaling applied.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasWearBattery;

public class WearBatteryNormalizer implements Normalizer<HasWearBattery> {

    @Override
    public float evaluate(HasWearBattery data, RenderContext rc) {
        return data.getWearBattery();
    }

}
