package com.quavonex.facescollection.library.model2;

import java.util.Date;

/**
 * Has the time of sunrise
 *
 */
public interface HasSunrise {


    /**
     * Returns the time of sunrise.
     */
    public Date getSunrise();

}
