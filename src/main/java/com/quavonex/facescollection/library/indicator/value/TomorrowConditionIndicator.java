/*
 * Hands tomorrow's condition from the data to ConditionIndicator, which is typed on
 * HasTomorrowCondition, so getCondition receives data of that type.
 */
package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.HasTomorrowCondition;

/**
 * Condition value for the text is tomorrow's condition.
 */
public class TomorrowConditionIndicator extends ConditionIndicator<HasTomorrowCondition> {

    public TomorrowConditionIndicator() {
    }

    @Override
    protected Condition getCondition(HasTomorrowCondition data) {
        return data.getTomorrowCondition();
    }
}
