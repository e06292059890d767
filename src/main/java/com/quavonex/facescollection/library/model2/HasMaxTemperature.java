package com.quavonex.facescollection.library.model2;

/**
 * Has the day's highest temperature.
 *
 */
public interface HasMaxTemperature {

    /**
     * Returns the highest temperature in Celsius.
     */
    public float getMaxTemp();

}
