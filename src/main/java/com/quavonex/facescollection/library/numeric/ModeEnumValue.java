package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.Origin;

/**
 * The Origin data's origin supplies the Condition; null maps to -1.
 */
public class ModeEnumValue extends EnumOrdinalValue<Origin> {
    @Override
    protected Condition getEnumValue(Origin data) {
        return data.getOrigin();
    }
}
