package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model2.Linked;

/**
 * Condition value for the text comes from the Linked data's link.
 */
public class WindEnumText extends ConditionIndicator<Linked> {

    public WindEnumText() {
    }

    @Override
    protected Condition getCondition(Linked data) {
        return data.getLink();
    }
}
