package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Has today's weather condition.
 *
 */
public interface HasTodayCondition {

    /**
     * Returns today's condition.
     */
    public Condition getTodayCondition();

}
