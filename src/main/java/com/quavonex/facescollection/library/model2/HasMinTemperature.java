package com.quavonex.facescollection.library.model2;

/**
 * Has the day's lowest temperature
 *
 */
public interface HasMinTemperature {


    /**
     * Returns the lowest temperature in Celsius.
     */
    public float getMinTemp();

}
