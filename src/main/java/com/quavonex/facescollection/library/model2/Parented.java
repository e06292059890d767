package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Has a parent of sorts
 *
 */
public interface Parented {

    /**
     * Returns the parent condition.
     */
    public Condition getParent();

}
