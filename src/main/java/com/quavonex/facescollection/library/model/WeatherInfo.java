package com.quavonex.facescollection.library.model;

import android.location.Location;
import android.text.TextUtils;

import com.quavonex.facescollection.library.model2.Full;

import java.util.Date;

/**
 * Weather and location as seen through the Full interface, filling gaps with fixed defaults.
 */
public class WeatherInfo implements Full {
    /**
     * One Date is kept and changed in place by setDate, so callers holding the result of getDate
     * see the change.
     */
    private Date date = new Date();

    private Weather weather;
    private Location2 locationData;
    private float spacing;
    private float opacity;

    public WeatherInfo() {
    }

    @Override
    public String getLabel() {
        // Shows "--" when there is no location or its city name is empty.
        if (locationData != null && !TextUtils.isEmpty(locationData.getCityName())) {
            return locationData.getCityName();
        } else {
            return "--";
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setDate(long weatherTimestamp) {
        this.date.setTime(weatherTimestamp);
    }

    public void setLocationData(Location2 locationData) {
        this.locationData = locationData;
    }

    /**
     * Returns true only when the stored weather changed, judged by Weather.equals, so callers can
     * skip a redraw otherwise.
     */
    public boolean updateWeather(Weather weather) {
        if (this.weather == null || !this.weather.equals(weather)) {
            this.weather = weather;
            return true;
        }
        return false;
    }

    public void setSpacing(float givenSpacing) {
        spacing = givenSpacing;
    }

    // The getters below fall back to fixed defaults while no weather or location has been received.
    @Override
    public Condition getAnchor() {
        // The catch also covers a null thrown from inside the getter, not just a missing weather
        // object.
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
    public Condition getOrigin() {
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
            // With no location, a new empty Location is returned each call.
            return new android.location.Location("bau");
        }
    }

    @Override
    public float getScale() {
        try {
            return weather.getMaxTemp();
        } catch (NullPointerException e) {
            // 999 marks "no temperature yet" rather than a real reading.
            return 999f;
        }
    }

    @Override
    public MoonPhase getSource() {
        try {
            return weather.getMoonPhase();
        } catch (NullPointerException e) {
            return MoonPhase.FULL;
        }
    }

    @Override
    public float getOpacity() {
        return opacity;
    }

    @Override
    public float getTilt() {
        try {
            return weather.getPressure();
        } catch (NullPointerException e) {
            return 1000f;
        }
    }

    @Override
    public Date getCreated() {
        try {
            return weather.getSunrise();
        } catch (NullPointerException e) {
            return new Date();
        }
    }

    @Override
    public Date getModified() {
        try {
            return weather.getSunset();
        } catch (NullPointerException e) {
            return new Date();
        }
    }

    @Override
    public Condition getLink() {
        try {
            return weather.getTomorrow();
        } catch (NullPointerException e) {
            return Condition.BROKEN_CLOUDS_DAY;
        }
    }

    @Override
    public float getSpacing() {
        return spacing;
    }

    @Override
    public Condition getParent() {
        try {
            return weather.getThirdDay();
        } catch (NullPointerException e) {
            return Condition.BROKEN_CLOUDS_DAY;
        }
    }

    @Override
    public float getScore() {
        try {
            return weather.getCurrentTemp();
        } catch (NullPointerException e) {
            return 999f;
        }
    }

    @Override
    public float getPadding() {
        try {
            return weather.getMinTemp();
        } catch (NullPointerException e) {
            return 999f;
        }
    }

    @Override
    public float getRatio() {
        try {
            return weather.getHumidity();
        } catch (NullPointerException e) {
            // Humidity defaults to 0.5 while no weather has been received.
            return 0.5f;
        }
    }
}
