package com.quavonex.facescollection.library.model2;

/**
 * Has both time and space, a snapshot of sorts
 *
 */
public interface Composite extends Dated, Located {


}
