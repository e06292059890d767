package com.quavonex.weather;

import com.google.android.gms.wearable.DataMap;

/**
 * Display settings sent to the watch: time format, temperature unit and forecast detail. The data
 * map keys and ordinals are the ones the watch's RenderContext reads.
 */
public class WeatherConfig {
    //region constants
    static final String KEY_HOURS_FORMAT = "DMKEY_HOURS_FORMAT";
    static final String KEY_TEMP_FORMAT = "DMKEY_TEMP_FORMAT";
    /**
     * Holds forecastDetail's ordinal despite its name; the string must stay the one the watch
     * reads.
     */
    static final String KEY_STANDBY_MODE = "DMKEY_STANDBY_MODE";
    //endregion

    //region fields
    private final TimeFormat timeFormat;
    private final TempFormat tempFormat;
    private final ForecastDetail forecastDetail;
    //endregion

    /**
     * All three settings are required; a null throws NullPointerException here.
     */
    public WeatherConfig(TimeFormat timeFormat, TempFormat tempFormat, ForecastDetail forecastDetail) {
        if (timeFormat == null) throw new NullPointerException("TimeFormat cannot be null");
        if (tempFormat == null) throw new NullPointerException("TempFormat cannot be null");
        if (forecastDetail == null) throw new NullPointerException("ForecastDetail cannot be null");

        this.timeFormat = timeFormat;
        this.tempFormat = tempFormat;
        this.forecastDetail = forecastDetail;
    }

    //region public methods

    public DataMap toDataMap() {
        // Ordinals are what gets sent, so reordering or inserting enum constants changes what the
        // watch decodes, and no error is raised.
        DataMap map = new DataMap();
        map.putInt(KEY_HOURS_FORMAT, timeFormat.ordinal());
        map.putInt(KEY_TEMP_FORMAT, tempFormat.ordinal());
        map.putInt(KEY_STANDBY_MODE, forecastDetail.ordinal());
        return map;
    }

    /**
     * Missing keys read as 0, the first constant of each enum.
     */
    public static WeatherConfig fromDataMap(DataMap map) {
        // An int past an enum's last constant throws ArrayIndexOutOfBoundsException here, before
        // the constructor's null checks run.
        return new WeatherConfig(
                TimeFormat.values()[map.getInt(KEY_HOURS_FORMAT)],
                TempFormat.values()[map.getInt(KEY_TEMP_FORMAT)],
                ForecastDetail.values()[map.getInt(KEY_STANDBY_MODE)]);
    }
    //endregion

    //region getters

    public TimeFormat getTimeFormat() {
        return timeFormat;
    }

    public TempFormat getTempFormat() {
        return tempFormat;
    }
    //endregion

    @Override
    public String toString() {
        return "WeatherConfig{" + timeFormat + ", " + tempFormat + ", " + forecastDetail + "}";
    }
}
