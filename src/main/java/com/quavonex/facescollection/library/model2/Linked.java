package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Might be linked
 *
 */
public interface Linked {

    /**
     * Returns the link condition.
     */
    public Condition getLink();

}
