package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.Parented;

/**
 * The Parented data's parent supplies the Condition; null maps to -1.
 */
public class StatusEnumValue extends EnumOrdinalValue<Parented> {

    @Override
    protected Condition getEnumValue(Parented data) {
        return data.getParent();
    }
}
