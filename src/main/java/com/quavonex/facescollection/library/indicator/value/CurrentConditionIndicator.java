package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.Anchored;
import com.quavonex.facescollection.library.model.Condition;

/**
 * Shows the condition returned by getAnchor on the incoming value.
 */
public class CurrentConditionIndicator extends ConditionIndicator<Anchored> {

    public CurrentConditionIndicator() {
    }

    @Override
    protected Condition getCondition(Anchored theInfo) {
        return theInfo.getAnchor();
    }
}
