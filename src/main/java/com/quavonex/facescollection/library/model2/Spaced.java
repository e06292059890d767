package com.quavonex.facescollection.library.model2;

/**
 * Has spacing to respect
 *
 */
public interface Spaced {


    /**
     * Returns the spacing to keep.
     */
    public float getSpacing();

}
