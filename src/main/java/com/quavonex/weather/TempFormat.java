package com.quavonex.weather;

/**
 * Temperature unit shown on the watch. Sent by ordinal, so the order must match the watch's
 * TemperatureFormat and the entries of the temperature format row.
 */
public enum TempFormat {

    CELSIUS, FAHRENHEIT;

    /**
     * Input is always Celsius, for example 20 gives 20 * 1.8 + 32 = 68 in Fahrenheit.
     */
    public float fromCelsius(float degrees) {
        if (CELSIUS.equals(this)) {
            return degrees;
        }
        // For example, -40 Celsius gives -40 * 1.8 + 32 = -40 Fahrenheit.
        return degrees * 1.8f + 32;
    }
}
