package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.HasThirdDayCondition;

/**
 * Condition value for the text is the third day's condition.
 */
public class ThirdDayConditionIndicator extends ConditionIndicator<HasThirdDayCondition> {

    /**
     * Empty no-argument constructor. The class holds no state of its own.
     */
    public ThirdDayConditionIndicator() {
    }

    @Override
    protected Condition getCondition(HasThirdDayCondition data) {
        // Returns the data's condition as it is, null included.
        return data.getThirdDayCondition();
    }
}
