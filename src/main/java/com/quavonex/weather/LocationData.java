package com.quavonex.weather;

import android.location.Address;
import android.text.TextUtils;

import com.google.android.gms.wearable.DataMap;

/**
 * Place the weather was fetched for, sent to the watch. The data map keys are the ones the
 * watch's Location2 reads; the data map has no doubles, so the coordinates travel as floats.
 */
public class LocationData {
    //region constants
    static final String KEY_LATITUDE = "DMKEY_LATITUDE";
    static final String KEY_LONGITUDE = "DMKEY_LONGITUDE";
    static final String KEY_CITYNAME = "DMKEY_CITYNAME";

    /**
     * Shown when no place name is known, the same fallback the watch uses.
     */
    static final String NO_NAME = "-";
    //endregion

    //region fields
    private double latitude;
    private double longitude;
    private String cityName = NO_NAME;
    //endregion

    //region constructors
    private LocationData() {
    }

    /**
     * Takes the coordinates and the most specific place name the address has.
     */
    public LocationData(Address address) {
        if (address.hasLatitude()) {
            latitude = address.getLatitude();
        }
        if (address.hasLongitude()) {
            longitude = address.getLongitude();
        }
        String[] names = {address.getLocality(), address.getSubAdminArea(), address.getAdminArea(), address.getCountryName()};
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                cityName = name;
                break;
            }
        }
    }
    //endregion

    //region public methods

    public DataMap toDataMap() {
        DataMap map = new DataMap();
        map.putFloat(KEY_LATITUDE, (float) latitude);
        map.putFloat(KEY_LONGITUDE, (float) longitude);
        map.putString(KEY_CITYNAME, cityName);
        return map;
    }

    /**
     * Missing keys give 0 for the coordinates and "-" for the name.
     */
    public static LocationData fromDataMap(DataMap map) {
        LocationData data = new LocationData();
        data.latitude = map.getFloat(KEY_LATITUDE, 0f);
        data.longitude = map.getFloat(KEY_LONGITUDE, 0f);
        data.cityName = map.getString(KEY_CITYNAME, NO_NAME);
        return data;
    }
    //endregion

    //region getters/setters

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }
    //endregion

    @Override
    public String toString() {
        return "LocationData{latitude=" + latitude + ", longitude=" + longitude + ", cityName='" + cityName + "'}";
    }
}
