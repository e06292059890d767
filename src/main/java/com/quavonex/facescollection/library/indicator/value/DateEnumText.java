package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.Parented;

/**
 * Condition value for the text comes from the Parented data's parent.
 */
public class DateEnumText extends ConditionIndicator<Parented> {

    public DateEnumText() {
    }

    @Override
    protected Condition getCondition(Parented data) {
        return data.getParent();
    }
}
