package com.quavonex.facescollection.library.model2;

/**
 * Has the name of the city the watch is in.
 *
 */
public interface HasCityName {

    /**
     * Returns the city name to show.
     */
    String getCityName();

}
