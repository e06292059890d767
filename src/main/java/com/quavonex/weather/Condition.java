package com.quavonex.weather;

/**
 * Weather conditions in day and night pairs. The watch reads them back by ordinal, so this order
 * must stay the same as the watch's Condition.
 */
public enum Condition {
    /**
     * Each day constant sits at an even ordinal with its night twin next. atNight depends on this:
     * RAIN_NIGHT is 11, and 11 & ~1 = 10 is RAIN_DAY.
     */
    CLEAR_SKY_DAY(WeatherStrings.clear_sky),
    CLEAR_SKY_NIGHT(WeatherStrings.clear_sky),
    FEW_CLOUDS_DAY(WeatherStrings.few_clouds),
    FEW_CLOUDS_NIGHT(WeatherStrings.few_clouds),
    SCATTERED_CLOUDS_DAY(WeatherStrings.scattered_clouds),
    SCATTERED_CLOUDS_NIGHT(WeatherStrings.scattered_clouds),
    BROKEN_CLOUDS_DAY(WeatherStrings.broken_clouds),
    BROKEN_CLOUDS_NIGHT(WeatherStrings.broken_clouds),
    SHOWER_RAIN_DAY(WeatherStrings.shower_rain),
    SHOWER_RAIN_NIGHT(WeatherStrings.shower_rain),
    RAIN_DAY(WeatherStrings.rain),
    RAIN_NIGHT(WeatherStrings.rain),
    THUNDERSTORM_DAY(WeatherStrings.thunderstorm),
    THUNDERSTORM_NIGHT(WeatherStrings.thunderstorm),
    SNOW_DAY(WeatherStrings.snow),
    SNOW_NIGHT(WeatherStrings.snow),
    MIST_DAY(WeatherStrings.mist),
    MIST_NIGHT(WeatherStrings.mist);

    /**
     * A string resource id, shared by both variants.
     */
    private final int resId;

    Condition(int resId) {
        this.resId = resId;
    }

    /**
     * Day and night variants give the same string id.
     */
    public int getStringResID() {
        return resId;
    }

    /**
     * The day or night variant of this condition.
     */
    public Condition atNight(boolean night) {
        // Day constants sit at even ordinals, their night twin right after.
        return values()[(ordinal() & ~1) + (night ? 1 : 0)];
    }
}
