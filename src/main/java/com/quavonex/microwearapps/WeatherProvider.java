package com.quavonex.microwearapps;

/**
 * Source of the weather data. Positions in the weather provider row map to these ordinals, so the
 * order must match that row's entries.
 */
public enum WeatherProvider {
    /**
     * Stored by name, so renaming a constant resets the setting to OPENWEATHER.
     */
    OPENWEATHER, YAHOO
}
