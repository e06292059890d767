/*
 * Holds one forecast as plain fields and converts it to and from a Wearable DataMap. Until set,
 * the times are the epoch, the readings zero, every day's condition CLEAR_SKY_DAY and the phase
 * NEW. toDataMap and fromDataMap share the key constants and encodings, so changing a key or type
 * on one side without the other loses that field on the round trip.
 */
package com.quavonex.weather;

import com.google.android.gms.wearable.DataMap;

import java.util.Date;

/**
 * Weather snapshot sent to the watch: temperatures in Celsius, pressure in hPa, humidity as a
 * fraction from 0 to 1, four daily conditions and the moon phase. The data map keys are the ones
 * the watch's Weather reads.
 */
public class ForecastData {
    //region constants
    static final String KEY_SUNRISE = "SUNRISE";
    /**
     * The key names mean nothing to the map itself; renaming one on one side alone makes
     * fromDataMap read zero for that field.
     */
    static final String KEY_SUNSET = "SUNSET";
    static final String KEY_MINTEMP = "MINTEMPC";
    static final String KEY_CURTEMP = "CURTEMPC";
    static final String KEY_MAXTEMP = "MAXTEMPC";
    static final String KEY_PRESSURE = "PRESSURE";
    static final String KEY_HUMIDITY = "HUMIDITY";
    static final String KEY_TODAY = "TODAYWEATHER";
    static final String KEY_TOMORROW = "TOMORROWWEATHER";
    static final String KEY_SECONDDAY = "DAYAFTERTOMORROWWEATHER";
    static final String KEY_THIRDDAY = "THIRDDAYWEATHER";
    static final String KEY_MOONPHASE = "MOONPHASE";
    //endregion

    //region fields
    private Date sunrise = new Date(0);
    private Date sunset = new Date(0);
    /**
     * Readings are stored and sent exactly as set, with no conversion or range check.
     */
    private float minTemp;
    private float currentTemp;
    private float maxTemp;
    private float pressure;
    private float humidity;
    /**
     * CLEAR_SKY_DAY is ordinal 0, the same value fromDataMap gives when a condition key is
     * missing.
     */
    private Condition today = Condition.CLEAR_SKY_DAY;
    private Condition tomorrow = Condition.CLEAR_SKY_DAY;
    private Condition secondDay = Condition.CLEAR_SKY_DAY;
    private Condition thirdDay = Condition.CLEAR_SKY_DAY;
    private MoonPhase moonPhase = MoonPhase.NEW;
    //endregion

    //region public methods

    /**
     * Conditions and moon phase are written as ordinals, times as epoch milliseconds.
     */
    public DataMap toDataMap() {
        DataMap map = new DataMap();
        // Both dates must be non-null, since getTime is called on them.
        map.putLong(KEY_SUNRISE, sunrise.getTime());
        map.putLong(KEY_SUNSET, sunset.getTime());
        map.putFloat(KEY_MINTEMP, minTemp);
        map.putFloat(KEY_CURTEMP, currentTemp);
        map.putFloat(KEY_MAXTEMP, maxTemp);
        map.putFloat(KEY_PRESSURE, pressure);
        map.putFloat(KEY_HUMIDITY, humidity);
        // For example, RAIN_NIGHT goes out as 11 and SNOW_DAY as 14; a null condition would fail
        // here.
        map.putInt(KEY_TODAY, today.ordinal());
        map.putInt(KEY_TOMORROW, tomorrow.ordinal());
        map.putInt(KEY_SECONDDAY, secondDay.ordinal());
        map.putInt(KEY_THIRDDAY, thirdDay.ordinal());
        map.putInt(KEY_MOONPHASE, moonPhase.ordinal());
        return map;
    }

    /**
     * Reads back what toDataMap wrote. An ordinal out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ForecastData fromDataMap(DataMap map) {
        // values() returns a fresh copy on each call, so it is taken once for the four condition
        // lookups.
        Condition[] conditions = Condition.values();
        ForecastData data = new ForecastData();
        // Each read builds a new Date from the stored epoch milliseconds; a missing key gives the
        // epoch itself.
        data.sunrise = new Date(map.getLong(KEY_SUNRISE));
        data.sunset = new Date(map.getLong(KEY_SUNSET));
        data.minTemp = map.getFloat(KEY_MINTEMP);
        data.currentTemp = map.getFloat(KEY_CURTEMP);
        data.maxTemp = map.getFloat(KEY_MAXTEMP);
        data.pressure = map.getFloat(KEY_PRESSURE);
        data.humidity = map.getFloat(KEY_HUMIDITY);
        // A missing key reads as 0 and so as CLEAR_SKY_DAY; a stored 11 becomes RAIN_NIGHT.
        data.today = conditions[map.getInt(KEY_TODAY)];
        data.tomorrow = conditions[map.getInt(KEY_TOMORROW)];
        data.secondDay = conditions[map.getInt(KEY_SECONDDAY)];
        data.thirdDay = conditions[map.getInt(KEY_THIRDDAY)];
        // The phase is indexed the same way, so a missing key gives MoonPhase's ordinal-0
        // constant.
        data.moonPhase = MoonPhase.values()[map.getInt(KEY_MOONPHASE)];
        return data;
    }
    //endregion

    //region getters/setters

    public Date getSunrise() {
        // The stored Date itself is returned, so changing it changes this forecast too.
        return sunrise;
    }

    /**
     * Keeps the given instance; null is accepted here but makes toDataMap throw.
     */
    public void setSunrise(Date sunrise) {
        this.sunrise = sunrise;
    }

    public Date getSunset() {
        return sunset;
    }

    public void setSunset(Date sunset) {
        this.sunset = sunset;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public float getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public float getPressure() {
        return pressure;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public float getHumidity() {
        return humidity;
    }

    /**
     * @param humidity a fraction from 0 to 1
     */
    public void setHumidity(float humidity) {
        // Stored unchecked; for example, 65 percent humidity goes in as 0.65f.
        this.humidity = humidity;
    }

    public Condition getToday() {
        return today;
    }

    public void setToday(Condition today) {
        this.today = today;
    }

    public Condition getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(Condition tomorrow) {
        this.tomorrow = tomorrow;
    }

    /**
     * The day after tomorrow.
     */
    public Condition getSecondDay() {
        return secondDay;
    }

    public void setSecondDay(Condition secondDay) {
        this.secondDay = secondDay;
    }

    public Condition getThirdDay() {
        return thirdDay;
    }

    public void setThirdDay(Condition thirdDay) {
        this.thirdDay = thirdDay;
    }

    public MoonPhase getMoonPhase() {
        return moonPhase;
    }

    public void setMoonPhase(MoonPhase moonPhase) {
        this.moonPhase = moonPhase;
    }
    //endregion

    @Override
    public String toString() {
        // Enums print by constant name rather than by the ordinal sent to the watch, and dates
        // print through Date.toString.
        return "ForecastData{" +
                "sunrise=" + sunrise +
                ", sunset=" + sunset +
                ", minTemp=" + minTemp +
                ", currentTemp=" + currentTemp +
                ", maxTemp=" + maxTemp +
                ", pressure=" + pressure +
                ", humidity=" + humidity +
                ", today=" + today +
                ", tomorrow=" + tomorrow +
                ", secondDay=" + secondDay +
                ", thirdDay=" + thirdDay +
                ", moonPhase=" + moonPhase +
                '}';
    }
}
