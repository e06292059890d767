package com.quavonex.weather;

/**
 * How much the watch shows while in standby. Sent by ordinal, so the order must match the watch's
 * StandbyMode.
 */
public enum ForecastDetail {
    /**
     * New constants go at the end, so the ordinals already sent keep their meaning.
     */
    NORMAL, AVOID
}
