package com.quavonex.facescollection.library.model2;

/**
 * Has a ratio.
 *
 */
public interface Ratioed {

    /**
     * Returns the ratio of this item.
     */
    public float getRatio();

}
