package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.Linked;

/**
 * The Linked data's link supplies the Condition; null maps to -1.
 */
public class AltEnumValue extends EnumOrdinalValue<Linked> {

    public AltEnumValue() {
    }

    @Override
    protected Condition getEnumValue(Linked data) {
        return data.getLink();
    }
}
