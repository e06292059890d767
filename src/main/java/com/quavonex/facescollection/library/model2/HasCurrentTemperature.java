package com.quavonex.facescollection.library.model2;

/**
 * Has the current temperature.
 *
 */
public interface HasCurrentTemperature {

    /**
     * Returns the current temperature in Celsius.
     */
    public float getCurrentTemp();

}
