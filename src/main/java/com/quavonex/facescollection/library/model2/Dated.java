package com.quavonex.facescollection.library.model2;

import java.util.Date;

/**
 * Has a date.
 *
 */
public interface Dated {

    /**
     * Returns the date of this item.
     */
    public Date getDate();

}
