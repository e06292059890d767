package com.quavonex.facescollection.library.model2;

/**
 * Has the air pressure.
 *
 */
public interface HasPressure {


    /**
     * Returns the air pressure in hPa.
     */
    public float getPressure();

}
