/*
 * Supplies the day-after-tomorrow condition to ConditionIndicator, which handles null values,
 * change detection and text lookup.
 */
package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.HasDayAfterTomorrowCondition;
import com.quavonex.facescollection.library.model.Condition;

/**
 * Shows the condition returned by getDayAfterTomorrowCondition on the incoming value.
 */
public class DayAfterTomorrowConditionIndicator extends ConditionIndicator<HasDayAfterTomorrowCondition> {

    /**
     * An explicit public no-argument constructor.
     */
    public DayAfterTomorrowConditionIndicator() {
    }

    @Override
    protected Condition getCondition(HasDayAfterTomorrowCondition theInfo) {
        return theInfo.getDayAfterTomorrowCondition();
    }

}
