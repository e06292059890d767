package com.quavonex.weather;

import android.text.format.DateUtils;

import java.util.Date;

/**
 * Moon phases in cycle order, each paired with its string resource. The watch reads them back by
 * ordinal, so this order must stay the same as the watch's MoonPhase.
 */
public enum MoonPhase {
    NEW(WeatherStrings.moon_phase_new),
    WAXING_CRESCENT(WeatherStrings.moon_phase_waxing_crescent),
    FIRST_QUARTER(WeatherStrings.moon_phase_first_quarter),
    WAXING_GIBBOUS(WeatherStrings.moon_phase_waxing_gibbous),
    FULL(WeatherStrings.moon_phase_full),
    WANING_GIBBOUS(WeatherStrings.moon_phase_waning_gibbous),
    THIRD_QUARTER(WeatherStrings.moon_phase_third_quarter),
    WANING_CRESCENT(WeatherStrings.moon_phase_waning_crescent);

    /**
     * Mean length of a lunar cycle in days.
     */
    private static final double SYNODIC_MONTH = 29.530588853;

    /**
     * A known new moon: 2000-01-06 18:14 UTC, in milliseconds since the epoch.
     */
    private static final long REFERENCE_NEW_MOON = 947182440000L;

    private final int resId;

    MoonPhase(int resId) {
        this.resId = resId;
    }

    public int getResID() {
        return resId;
    }

    /**
     * The phase of the moon at the given time, from the mean lunar cycle; each phase covers an
     * eighth of the cycle, centred on its exact moment.
     */
    public static MoonPhase at(Date date) {
        // Days since the reference new moon, negative for earlier dates.
        double days = (date.getTime() - REFERENCE_NEW_MOON) / (double) DateUtils.DAY_IN_MILLIS;
        // Java's % keeps the dividend's sign, so earlier dates give a negative age that is moved
        // into range below.
        double age = days % SYNODIC_MONTH;
        if (age < 0) {
            age += SYNODIC_MONTH;
        }
        // The +0.5 centres each phase. An age of 14.77 days gives 14.77 / 29.53 * 8 ≈ 4.0, floor
        // 4, FULL. An age of 28 gives 8.08, floor 8, % 8 = 0, NEW.
        int index = (int) Math.floor(age / SYNODIC_MONTH * 8 + 0.5) % 8;
        return values()[index];
    }
}
