package com.quavonex.weather;

/**
 * When the watch vibrates: never, on each weather update, or every hour. Sent by ordinal, so the
 * order must match the watch's WearVibration.
 */
public enum VibrationMode {
    /**
     * New constants go at the end, so the ordinals already sent keep their meaning.
     */
    OFF, EVERY_WEATHER_UPDATE, EVERY_HOUR
}
