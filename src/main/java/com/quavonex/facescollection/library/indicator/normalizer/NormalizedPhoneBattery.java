/*
 * Passes the phone battery level through unchanged as the normalized value, with no clamping or
 * scaling applied.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasPhoneBattery;

public class NormalizedPhoneBattery implements Normalizer<HasPhoneBattery> {

    @Override
    public float evaluate(HasPhoneBattery data, RenderContext rc) {
        return data.getPhoneBattery();
    }

}
