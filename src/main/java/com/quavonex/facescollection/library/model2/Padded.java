package com.quavonex.facescollection.library.model2;

/**
 * Has padding to respect at its borders
 *
 */
public interface Padded {


    /**
     * Returns the padding to keep at the borders.
     */
    public float getPadding();

}
