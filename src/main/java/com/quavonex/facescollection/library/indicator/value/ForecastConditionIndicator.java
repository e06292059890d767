package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.Origin;
import com.quavonex.facescollection.library.model.Condition;

/**
 * Shows the condition returned by getOrigin on the incoming value.
 */
public class ForecastConditionIndicator extends ConditionIndicator<Origin> {

    public ForecastConditionIndicator() {
    }

    @Override
    protected Condition getCondition(Origin theInfo) {
        return theInfo.getOrigin();
    }

}
