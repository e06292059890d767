package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Has the weather condition forecast for the third day
 *
 */
public interface HasThirdDayCondition {

    /**
     * Returns the condition for the third day.
     */
    public Condition getThirdDayCondition();

}
