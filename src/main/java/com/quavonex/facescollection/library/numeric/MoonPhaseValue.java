/*
 * Returns the moon phase's ordinal as the value for a threshold image indicator, so the first
 * phase constant gives 0.
 */
package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasMoonPhase;

public class MoonPhaseValue extends ThresholdImageIndicator {
    @Override
    public float getValue(Object data, RenderContext context) {
        // The data object must be a HasMoonPhase; any other type throws ClassCastException.
        return getMoonPhaseOrdinal((HasMoonPhase) data, context);
    }

    public float getMoonPhaseOrdinal(HasMoonPhase data, RenderContext context) {
        // No null check here, unlike EnumOrdinalValue, so a null moon phase throws
        // NullPointerException.
        return data.getMoonPhase().ordinal();
    }
}
