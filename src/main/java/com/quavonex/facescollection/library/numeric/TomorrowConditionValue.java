/*
 * Reads tomorrow's condition from a HasTomorrowCondition for EnumOrdinalValue, whose getValue
 * turns it into the number the threshold image indicator uses.
 */
package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.HasTomorrowCondition;

/**
 * Tomorrow's condition is the value; null maps to -1.
 */
public class TomorrowConditionValue extends EnumOrdinalValue<HasTomorrowCondition> {

    public TomorrowConditionValue() {
    }

    @Override
    protected Condition getEnumValue(HasTomorrowCondition data) {
        return data.getTomorrowCondition();
    }
}
