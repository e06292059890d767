/*
 * Bundles the hour format, temperature format and standby mode used for rendering, and none of the
 * three may be null. fromDataMap decodes all three from enum indexes, and equals compares every
 * one of them.
 */
package com.quavonex.facescollection.library.model;

import com.google.android.gms.wearable.DataMap;

public class RenderContext {
    private HourFormat hourFormat;
    private TemperatureFormat temperatureFormat;
    private final StandbyMode standbyMode;

    public RenderContext(HourFormat hourFormat, TemperatureFormat temperatureFormat, StandbyMode standbyMode) {
        // The constructor fails fast with NullPointerException, so the getters never return null.
        if (hourFormat == null) throw new NullPointerException("HoursFormat cannot be null");
        if (temperatureFormat == null) throw new NullPointerException("TempFormat cannot be null");
        if (standbyMode == null) throw new NullPointerException("StandbyMode cannot be null");

        this.hourFormat = hourFormat;
        this.temperatureFormat = temperatureFormat;
        this.standbyMode = standbyMode;
    }

    /**
     * Each int is an index into its enum's values(), e.g. DMKEY_HOURS_FORMAT 1 gives TWELVE and
     * DMKEY_STANDBY_MODE 0 gives NORMAL; an index outside the enum throws
     * ArrayIndexOutOfBoundsException.
     */
    public static RenderContext fromDataMap(DataMap map) {
        return new RenderContext(
                HourFormat.values()[map.getInt("DMKEY_HOURS_FORMAT")],
                TemperatureFormat.values()[map.getInt("DMKEY_TEMP_FORMAT")],
                StandbyMode.values()[map.getInt("DMKEY_STANDBY_MODE")]
                );
    }

    public HourFormat getHourFormat() {
        return hourFormat;
    }

    public TemperatureFormat getTemperatureFormat() {
        return temperatureFormat;
    }

    public StandbyMode getStandbyMode() {
        return standbyMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RenderContext that = (RenderContext) o;

        if (hourFormat != that.hourFormat) {
            return false;
        }
        if (temperatureFormat != that.temperatureFormat) {
            return false;
        }
        if (standbyMode != that.standbyMode) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Only hourFormat and temperatureFormat feed the hash, so contexts that differ only in
        // standbyMode share a hash, and equals still tells them apart.
        int result = hourFormat != null ? hourFormat.hashCode() : 0;
        result = 31 * result + (temperatureFormat != null ? temperatureFormat.hashCode() : 0);
        return result;
    }
}
