package com.quavonex.facescollection.library.model2;

/**
 * Has a date, a creation date and a modification date.
 *
 */
public interface Timestamped extends Dated, Created, Modified {


}
