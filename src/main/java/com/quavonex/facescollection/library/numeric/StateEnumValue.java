package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.Anchored;

/**
 * The Anchored data's anchor supplies the Condition; null maps to -1.
 */
public class StateEnumValue extends EnumOrdinalValue<Anchored> {
    @Override
    protected Condition getEnumValue(Anchored data) {
        return data.getAnchor();
    }
}
