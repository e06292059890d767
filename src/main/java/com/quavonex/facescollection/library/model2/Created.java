package com.quavonex.facescollection.library.model2;

import java.util.Date;

/**
 * Has a creation date
 *
 */
public interface Created {


    /**
     * Returns the creation date.
     */
    public Date getCreated();

}
