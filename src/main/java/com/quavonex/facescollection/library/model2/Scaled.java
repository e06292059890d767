package com.quavonex.facescollection.library.model2;

/**
 * Has a scale factor.
 *
 */
public interface Scaled {

    /**
     * Returns the scale factor.
     */
    public float getScale();

}
