package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Has an origin
 *
 */
public interface Origin {

    /**
     * Returns the origin condition.
     */
    public Condition getOrigin();

}
