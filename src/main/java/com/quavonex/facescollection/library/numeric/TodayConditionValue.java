/*
 * Feeds today's condition from a HasTodayCondition into EnumOrdinalValue, whose getValue turns it
 * into a number.
 */
package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.HasTodayCondition;

/**
 * Today's condition is the value; null maps to -1.
 */
public class TodayConditionValue extends EnumOrdinalValue<HasTodayCondition> {
    @Override
    protected Condition getEnumValue(HasTodayCondition data) {
        return data.getTodayCondition();
    }
}
