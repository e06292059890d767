package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.HasTodayCondition;
import com.quavonex.facescollection.library.model.Condition;

/**
 * Shows the condition returned by getTodayCondition on the incoming value.
 */
public class CurrentConditionIndicator extends ConditionIndicator<HasTodayCondition> {

    public CurrentConditionIndicator() {
    }

    @Override
    protected Condition getCondition(HasTodayCondition theInfo) {
        return theInfo.getTodayCondition();
    }
}
