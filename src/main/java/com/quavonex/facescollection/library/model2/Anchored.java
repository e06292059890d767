package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.Condition;

/**
 * Has an anchor.
 *
 */
public interface Anchored {

    /**
     * Returns the anchor condition.
     */
    public Condition getAnchor();

}
