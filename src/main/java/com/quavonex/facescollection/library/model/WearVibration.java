/*
 * Three vibration options: off, on each weather update, or hourly.
 */
package com.quavonex.facescollection.library.model;

@SuppressWarnings("unused")
public enum WearVibration {
    OFF, EVERY_WEATHER_UPDATE, EVERY_HOUR
}
