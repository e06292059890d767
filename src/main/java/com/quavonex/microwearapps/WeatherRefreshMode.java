package com.quavonex.microwearapps;

/**
 * How often the updater service runs. Positions in the refresh row map to these ordinals, so the
 * order must match that row's entries; the row starts on the last one, which is also the default.
 */
public enum WeatherRefreshMode {
    /**
     * Renaming a constant resets a stored mode to the default, and appending one moves the
     * default.
     */
    MIN_15(15), MIN_30(30), HOUR_1(60);

    private final int mins;

    WeatherRefreshMode(int mins) {
        this.mins = mins;
    }

    /**
     * The refresh interval in minutes.
     */
    public int getMins() {
        return mins;
    }
}
