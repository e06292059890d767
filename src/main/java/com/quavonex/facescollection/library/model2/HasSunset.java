package com.quavonex.facescollection.library.model2;

import java.util.Date;

/**
 * Has the time of sunset.
 *
 */
public interface HasSunset {

    /**
     * Returns the time of sunset.
     */
    public Date getSunset();

}
