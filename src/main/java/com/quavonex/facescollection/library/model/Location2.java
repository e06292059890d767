package com.quavonex.facescollection.library.model;

import android.location.Location;

import com.google.android.gms.wearable.DataMap;

/**
 * Location read from a data map, with an Android Location kept alongside for use by callers.
 */
public class Location2 {

    private double latitude;
    private double longitude;
    private String cityName;
    /**
     * Transient, so it is left out of serialization and is rebuilt only by fromDataMap.
     */
    private transient Location location;

    private Location2() {
    }

    /**
     * Missing keys default to 0 for latitude and longitude and "-" for the city name.
     */
    public static Location2 fromDataMap(DataMap map) {
        final Location2 location = new Location2();
        location.latitude = map.getFloat("DMKEY_LATITUDE", 0f);
        location.longitude = map.getFloat("DMKEY_LONGITUDE", 0f);
        location.cityName = map.getString("DMKEY_CITYNAME", "-");
        location.buildLocation();
        return location;
    }

    private void buildLocation() {
        // The provider is a fixed label and the time is set to 0, so only the coordinates carry
        // meaning.
        this.location = new android.location.Location("fake");
        this.location.setTime(0L);
        this.location.setLatitude(latitude);
        this.location.setLongitude(longitude);
    }

    public String getCityName() {
        return cityName;
    }

    public android.location.Location getLocation() {
        return location;
    }

    /**
     * Compares latitude, longitude and city name only; the Location object is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Location2 locationData = (Location2) o;

        if (Double.compare(locationData.latitude, latitude) != 0) {
            return false;
        }
        if (Double.compare(locationData.longitude, longitude) != 0) {
            return false;
        }
        if (cityName != null ? !cityName.equals(locationData.cityName) : locationData.cityName != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = cityName != null ? cityName.hashCode() : 0;
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
