/*
 * Gathers the latest Weather, UserLocation, a date and two battery levels behind the Full
 * interface. Setters and updateWeather replace these parts as they arrive. Each weather or
 * location getter reads through the current object. While that object is still null, the getter
 * catches the resulting NullPointerException and returns a fixed fallback value.
 */
package com.quavonex.facescollection.library.model;

import android.location.Location;
import android.text.TextUtils;

import com.quavonex.facescollection.library.model2.Full;

import java.util.Date;

public class WeatherInfo implements Full {
    /**
     * Created with the current time; setDate changes this same Date in place, so a Date returned
     * earlier by getDate changes with it.
     */
    private Date date = new Date();

    private Weather weather;
    private UserLocation locationData;
    private float wearBattery;
    private float phoneBattery;

    public WeatherInfo() {
    }

    @Override
    public String getCityName() {
        // Falls back to "--" when there is no location or its city name is null or empty;
        // UserLocation's own "-" default is non-empty and is returned as is.
        if (locationData != null && !TextUtils.isEmpty(locationData.getCityName())) {
            return locationData.getCityName();
        } else {
            return "--";
        }
    }

    public void setPhoneBattery(float phoneBattery) {
        this.phoneBattery = phoneBattery;
    }

    public void setDate(long millis) {
        this.date.setTime(millis);
    }

    public void setLocationData(UserLocation locationData) {
        this.locationData = locationData;
    }

    /**
     * Returns true when the stored weather was replaced, so callers can tell a real change. Equal
     * content keeps the old object and returns false. A null argument is always stored and returns
     * true, because equals(null) is false.
     */
    public boolean updateWeather(Weather weather) {
        if (this.weather == null || !this.weather.equals(weather)) {
            this.weather = weather;
            return true;
        }
        return false;
    }

    public void setWearBattery(float wearBattery) {
        this.wearBattery = wearBattery;
    }

    // The getters below fall back to fixed defaults while no weather or location has been received.
    @Override
    public Condition getTodayCondition() {
        // Weather's getters are plain field reads, so the only NullPointerException caught here
        // comes from weather being null.
        try {
            return weather.getToday();
        } catch (NullPointerException e) {
            return Condition.CLEAR_SKY_DAY;
        }
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public Condition getDayAfterTomorrowCondition() {
        try {
            return weather.getDayAfterTomorrow();
        } catch (NullPointerException e) {
            return Condition.CLEAR_SKY_DAY;
        }
    }

    @Override
    public Location getLocation() {
        try {
            return locationData.getLocation();
        } catch (NullPointerException e) {
            // Each call made without a location builds a new Location with provider "bau" and
            // default coordinates.
            return new android.location.Location("bau");
        }
    }

    @Override
    public float getMaxTemp() {
        try {
            return weather.getMaxTemp();
        } catch (NullPointerException e) {
            return 999f;
        }
    }

    @Override
    public MoonPhase getMoonPhase() {
        try {
            return weather.getMoonPhase();
        } catch (NullPointerException e) {
            return MoonPhase.FULL;
        }
    }

    @Override
    public float getPhoneBattery() {
        // Battery levels start at 0f until their setters run.
        return phoneBattery;
    }

    @Override
    public float getPressure() {
        try {
            return weather.getPressure();
        } catch (NullPointerException e) {
            return 1000f;
        }
    }

    @Override
    public Date getSunrise() {
        try {
            return weather.getSunrise();
        } catch (NullPointerException e) {
            return new Date();
        }
    }

    @Override
    public Date getSunset() {
        try {
            return weather.getSunset();
        } catch (NullPointerException e) {
            return new Date();
        }
    }

    @Override
    public Condition getTomorrowCondition() {
        try {
            return weather.getTomorrow();
        } catch (NullPointerException e) {
            return Condition.BROKEN_CLOUDS_DAY;
        }
    }

    @Override
    public float getWearBattery() {
        return wearBattery;
    }

    @Override
    public Condition getThirdDayCondition() {
        try {
            return weather.getThirdDay();
        } catch (NullPointerException e) {
            return Condition.BROKEN_CLOUDS_DAY;
        }
    }

    @Override
    public float getCurrentTemp() {
        try {
            return weather.getCurrentTemp();
        } catch (NullPointerException e) {
            return 999f;
        }
    }

    @Override
    public float getMinTemp() {
        try {
            return weather.getMinTemp();
        } catch (NullPointerException e) {
            return 999f;
        }
    }

    @Override
    public float getHumidity() {
        try {
            return weather.getHumidity();
        } catch (NullPointerException e) {
            return 0.5f;
        }
    }
}
