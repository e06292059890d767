package com.quavonex.facescollection.library.model2;

/**
 * Has tilt.
 *
 */
public interface Tilted {


    /**
     * Returns the tilt value.
     */
    public float getTilt();

}
