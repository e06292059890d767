package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.HasDayAfterTomorrowCondition;

/**
 * The day after tomorrow's condition is the value; null maps to -1.
 */
public class DayAfterTomorrowConditionValue extends EnumOrdinalValue<HasDayAfterTomorrowCondition> {
    @Override
    protected Condition getEnumValue(HasDayAfterTomorrowCondition data) {
        return data.getDayAfterTomorrowCondition();
    }
}
