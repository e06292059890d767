/*
 * Lists the weather conditions in day and night pairs, and each pair shares one ResourceIds
 * constant, so getStringResID gives the same value for, e.g., RAIN_DAY and RAIN_NIGHT.
 * Weather.fromDataMap picks a constant by its index in values(), so reordering or inserting
 * constants changes how stored ints decode.
 */
package com.quavonex.facescollection.library.model;

@SuppressWarnings("unused")
public enum Condition {
    CLEAR_SKY_DAY(ResourceIds.clear_sky),
    CLEAR_SKY_NIGHT(ResourceIds.clear_sky),
    FEW_CLOUDS_DAY(ResourceIds.few_clouds),
    FEW_CLOUDS_NIGHT(ResourceIds.few_clouds),
    SCATTERED_CLOUDS_DAY(ResourceIds.scattered_clouds),
    SCATTERED_CLOUDS_NIGHT(ResourceIds.scattered_clouds),
    BROKEN_CLOUDS_DAY(ResourceIds.broken_clouds),
    BROKEN_CLOUDS_NIGHT(ResourceIds.broken_clouds),
    SHOWER_RAIN_DAY(ResourceIds.shower_rain),
    SHOWER_RAIN_NIGHT(ResourceIds.shower_rain),
    RAIN_DAY(ResourceIds.rain),
    RAIN_NIGHT(ResourceIds.rain),
    THUNDERSTORM_DAY(ResourceIds.thunderstorm),
    THUNDERSTORM_NIGHT(ResourceIds.thunderstorm),
    SNOW_DAY(ResourceIds.snow),
    SNOW_NIGHT(ResourceIds.snow),
    MIST_DAY(ResourceIds.mist),
    MIST_NIGHT(ResourceIds.mist);

    private final int resId;

    Condition(int resId) {
        this.resId = resId;
    }

    public int getStringResID() {
        return resId;
    }
}
