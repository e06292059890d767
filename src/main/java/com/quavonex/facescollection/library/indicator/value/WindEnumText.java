package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.HasTomorrowCondition;

/**
 * Condition value for the text is tomorrow's condition.
 */
public class WindEnumText extends ConditionIndicator<HasTomorrowCondition> {

    public WindEnumText() {
    }

    @Override
    protected Condition getCondition(HasTomorrowCondition data) {
        return data.getTomorrowCondition();
    }
}
