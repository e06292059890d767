package com.quavonex.weather;

/**
 * Clock format shown on the watch. Sent by ordinal, so the order must match the watch's
 * HourFormat and the entries of the time format row.
 */
public enum TimeFormat {
    /**
     * New constants go at the end, so the ordinals already sent keep their meaning.
     */
    H24, H12
}
