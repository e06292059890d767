package com.quavonex.microwearapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.preference.PreferenceManager;

import java.util.Date;

/**
 * The phone-side settings, kept in the app's default shared preferences. Enums are stored by name,
 * so reordering them does not change what is stored.
 */
public class UserSettings {
    //region constants
    private static final String KEY_WEATHER_PROVIDER = "weatherProvider";
    /**
     * These key strings are the names saved on the device; changing one orphans the stored value.
     */
    private static final String KEY_REFRESH_MODE = "weatherRefreshMode";
    private static final String KEY_FIXED_LOCATION = "fixedLocation";
    private static final String KEY_FIXED_LATITUDE = "fixedLocationLatitude";
    private static final String KEY_FIXED_LONGITUDE = "fixedLocationLongitude";
    private static final String KEY_FIXED_LOCATION_NAME = "fixedLocationName";
    private static final String KEY_OVERLAY_COLOR = "overlayColor";
    private static final String KEY_BLENDING_MODE = "blendingMode";
    private static final String KEY_LAST_UPDATE = "lastWeatherUpdate";
    private static final String KEY_LAST_PROVIDER = "lastWeatherProvider";

    /**
     * Provider name of a fixed location.
     */
    private static final String FIXED_PROVIDER = "fixed";
    //endregion

    //region fields
    private final SharedPreferences preferences;
    //endregion

    public UserSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    //region weather

    public WeatherProvider getWeatherProvider() {
        return readEnum(KEY_WEATHER_PROVIDER, WeatherProvider.class, WeatherProvider.OPENWEATHER);
    }

    public void setWeatherProvider(WeatherProvider provider) {
        preferences.edit().putString(KEY_WEATHER_PROVIDER, provider.name()).apply();
    }

    /**
     * Defaults to the last mode, the one the refresh row starts on.
     */
    public WeatherRefreshMode getWeatherRefreshMode() {
        WeatherRefreshMode[] modes = WeatherRefreshMode.values();
        // Read at call time, so appending a mode changes the default. With the current enum the
        // default is HOUR_1.
        return readEnum(KEY_REFRESH_MODE, WeatherRefreshMode.class, modes[modes.length - 1]);
    }

    public void setWeatherRefreshMode(WeatherRefreshMode mode) {
        preferences.edit().putString(KEY_REFRESH_MODE, mode.name()).apply();
    }

    /**
     * Stores now as the time of the last weather update, with the provider that gave it.
     */
    public void markWeatherUpdated() {
        // getWeatherProvider is read when this is called, so the stored provider is the current
        // one.
        preferences.edit()
                .putLong(KEY_LAST_UPDATE, System.currentTimeMillis())
                .putString(KEY_LAST_PROVIDER, getWeatherProvider().name())
                .apply();
    }

    /**
     * The time of the last weather update; the epoch when there was none.
     */
    public Date getLastUpdate() {
        // A missing key gives 0, the epoch, never null.
        return new Date(preferences.getLong(KEY_LAST_UPDATE, 0L));
    }

    /**
     * The provider of the last weather update; "-" when there was none.
     */
    public String getProvider() {
        return preferences.getString(KEY_LAST_PROVIDER, "-");
    }
    //endregion

    //region fixed location

    public boolean isFixedLocationEnabled() {
        return preferences.getBoolean(KEY_FIXED_LOCATION, false);
    }

    /**
     * The stored fixed location, or null when none is set.
     */
    public Location getFixedLocation() {
        // The flag decides: coordinates stored while the flag is off are ignored.
        if (!isFixedLocationEnabled()) {
            return null;
        }
        Location location = new Location(FIXED_PROVIDER);
        // SharedPreferences has no double, so the raw long bits are stored; they round-trip
        // exactly, which a float would not.
        location.setLatitude(Double.longBitsToDouble(preferences.getLong(KEY_FIXED_LATITUDE, 0L)));
        location.setLongitude(Double.longBitsToDouble(preferences.getLong(KEY_FIXED_LONGITUDE, 0L)));
        // Stamped with the current time on every read, so its age is always about zero.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Stores the coordinates and turns the fixed location on.
     */
    public void setFixedLocation(double latitude, double longitude) {
        // The flag and both coordinates go in one edit, so readers see them change together.
        preferences.edit()
                .putBoolean(KEY_FIXED_LOCATION, true)
                .putLong(KEY_FIXED_LATITUDE, Double.doubleToLongBits(latitude))
                .putLong(KEY_FIXED_LONGITUDE, Double.doubleToLongBits(longitude))
                .apply();
    }

    public String getFixedLocationName() {
        return preferences.getString(KEY_FIXED_LOCATION_NAME, "");
    }

    public void setFixedLocationName(String name) {
        preferences.edit().putString(KEY_FIXED_LOCATION_NAME, name).apply();
    }

    /**
     * Forgets the fixed location, so the location providers are used again.
     */
    public void clearFixedLocation() {
        // The name is removed too, while setFixedLocation leaves it to setFixedLocationName.
        preferences.edit()
                .remove(KEY_FIXED_LOCATION)
                .remove(KEY_FIXED_LATITUDE)
                .remove(KEY_FIXED_LONGITUDE)
                .remove(KEY_FIXED_LOCATION_NAME)
                .apply();
    }
    //endregion

    //region overlay

    public int getOverlayColor() {
        return preferences.getInt(KEY_OVERLAY_COLOR, Color.WHITE);
    }

    public void setOverlayColor(int color) {
        preferences.edit().putInt(KEY_OVERLAY_COLOR, color).apply();
    }

    /**
     * An ordinal into PorterDuff.Mode.values(). The default is DST, which leaves the face as it
     * is and is shown as "disabled".
     */
    public int getBlendingMode() {
        // Stored as an ordinal rather than a name, so readers must look it up in
        // PorterDuff.Mode.values() in the same order.
        return preferences.getInt(KEY_BLENDING_MODE, PorterDuff.Mode.DST.ordinal());
    }

    public void setBlendingMode(PorterDuff.Mode mode) {
        preferences.edit().putInt(KEY_BLENDING_MODE, mode.ordinal()).apply();
    }
    //endregion

    //region listeners

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
    //endregion

    /**
     * Unknown names, left over from an older version, fall back to the default.
     */
    private <E extends Enum<E>> E readEnum(String key, Class<E> type, E defaultValue) {
        // A null default tells a missing key apart from any stored name.
        String name = preferences.getString(key, null);
        if (name != null) {
            try {
                // valueOf matches name() exactly, case included, which is what the setters store.
                return Enum.valueOf(type, name);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return defaultValue;
    }
}
