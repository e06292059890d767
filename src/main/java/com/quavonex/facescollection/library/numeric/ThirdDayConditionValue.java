package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.HasThirdDayCondition;

/**
 * The third day's condition is the value; null maps to -1.
 */
public class ThirdDayConditionValue extends EnumOrdinalValue<HasThirdDayCondition> {

    @Override
    protected Condition getEnumValue(HasThirdDayCondition data) {
        return data.getThirdDayCondition();
    }
}
