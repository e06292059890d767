package com.quavonex.facescollection.library.model2;

/**
 * Has opacity a transparency value
 *
 */
public interface Opaque {


    /**
     * Returns the opacity value.
     */
    public float getOpacity();

}
