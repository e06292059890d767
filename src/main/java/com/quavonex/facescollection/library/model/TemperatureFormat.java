/*
 * Temperature units; fromCelsius returns CELSIUS input unchanged and otherwise computes C × 1.8 +
 * 32, e.g. 25 gives 77.
 */
package com.quavonex.facescollection.library.model;

@SuppressWarnings("unused")
public enum TemperatureFormat {

    CELSIUS, FAHRENHEIT;

    public float fromCelsius(float degrees) {
        if (CELSIUS.equals(this)) {
            return degrees;
        }
        return degrees * 1.8f + 32;
    }

}
