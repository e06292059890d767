package com.quavonex.facescollection.library.model2;

/**
 * Has the humidity.
 *
 */
public interface HasHumidity {

    /**
     * Returns the humidity as a fraction, 0..1.
     */
    public float getHumidity();

}
