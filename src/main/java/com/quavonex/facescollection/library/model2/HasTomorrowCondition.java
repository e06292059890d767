package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Has the weather condition forecast for tomorrow
 *
 */
public interface HasTomorrowCondition {

    /**
     * Returns tomorrow's condition.
     */
    public Condition getTomorrowCondition();

}
