package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Has the weather condition forecast for the day after tomorrow
 *
 */
public interface HasDayAfterTomorrowCondition {

    /**
     * Returns the condition for the day after tomorrow.
     */
    public Condition getDayAfterTomorrowCondition();

}
