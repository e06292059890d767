package com.quavonex.facescollection.library.model2;

import java.util.Date;

/**
 * Has a modification date.
 *
 */
public interface Modified {

    /**
     * Returns the modification date.
     */
    public Date getModified();

}
