package com.quavonex.facescollection.library.model2;

/**
 * Has a label.
 *
 */
public interface Labeled {

    /**
     * Returns the label of this item.
     */
    String getLabel();

}
