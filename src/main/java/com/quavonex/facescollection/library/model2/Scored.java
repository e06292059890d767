package com.quavonex.facescollection.library.model2;

/**
 * Has a score.
 *
 */
public interface Scored {

    /**
     * Returns the score of this item.
     */
    public float getScore();

}
