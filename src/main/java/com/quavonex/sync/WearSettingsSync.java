package com.quavonex.sync;

import android.graphics.PorterDuff;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.weather.ForecastData;
import com.quavonex.weather.LocationData;
import com.quavonex.weather.PhoneDisconnectedVibration;
import com.quavonex.weather.TempFormat;
import com.quavonex.weather.TimeFormat;
import com.quavonex.weather.ForecastDetail;
import com.quavonex.weather.VibrationMode;
import com.quavonex.weather.WeatherConfig;

/**
 * Sends the watch settings over the Wearable Data API and reads back what is stored there. The
 * paths and keys are the ones the watch's WearConfigReader decodes; single values go under the key
 * "value", enums as their ordinal.
 * <p>
 * The reads wait for the Data API, so they must run off the main thread.
 */
public final class WearSettingsSync {
    //region constants
    public static final String USER_CONFIG_PATH = "/userConfig";
    public static final String WEATHER_PATH = "/weather";
    public static final String LOCATION_PATH = "/location";
    public static final String OVERLAY_COLOR_PATH = "/overlayColor";
    public static final String OVERLAY_MODE_PATH = "/overlayPorterDuff";
    public static final String FLAVOR_PATH = "/flavor";
    public static final String WEAR_VIBRATION_PATH = "/wearVibrationConfig";
    public static final String DISCONNECTED_VIBRATION_PATH = "/phoneDisconnectedVibrationsConfig";

    /**
     * Key of every single-value path.
     */
    public static final String VALUE_KEY = "value";

    /**
     * The watch's default flavor, the autorotation entry.
     */
    public static final String DEFAULT_FLAVOR = "_default";
    //endregion

    private WearSettingsSync() {
    }

    //region send

    public static void sendWeatherConfig(GoogleApiClient client, WeatherConfig config) {
        // The config's data map is copied into a fresh request on every send.
        put(client, USER_CONFIG_PATH, config.toDataMap());
    }

    /**
     * @param color an ARGB colour
     */
    public static void sendOverlayColor(GoogleApiClient client, int color) {
        DataMap data = new DataMap();
        data.putInt(VALUE_KEY, color);
        put(client, OVERLAY_COLOR_PATH, data);
    }

    /**
     * DST leaves the face as it is, which the settings show as "disabled".
     */
    public static void sendBlendingMode(GoogleApiClient client, PorterDuff.Mode mode) {
        DataMap data = new DataMap();
        // The ordinal follows the platform's PorterDuff.Mode order, and the watch decodes it by
        // the same enum.
        data.putInt(VALUE_KEY, mode.ordinal());
        put(client, OVERLAY_MODE_PATH, data);
    }

    public static void sendPhoneDisconnectedVibration(GoogleApiClient client, PhoneDisconnectedVibration vibration) {
        DataMap data = new DataMap();
        data.putInt(VALUE_KEY, vibration.ordinal());
        put(client, DISCONNECTED_VIBRATION_PATH, data);
    }

    public static void sendWearVibration(GoogleApiClient client, VibrationMode mode) {
        DataMap data = new DataMap();
        data.putInt(VALUE_KEY, mode.ordinal());
        put(client, WEAR_VIBRATION_PATH, data);
    }

    /**
     * @param flavor a background key, "_default" for autorotation
     */
    public static void sendFlavor(GoogleApiClient client, String flavor) {
        DataMap data = new DataMap();
        data.putString(VALUE_KEY, flavor);
        put(client, FLAVOR_PATH, data);
    }
    //endregion

    //region read

    /**
     * The stored display settings; 24 hours, Celsius and normal detail when none are stored.
     */
    public static WeatherConfig readWeatherConfig(GoogleApiClient client) {
        DataMap data = read(client, USER_CONFIG_PATH);
        if (data == null) {
            return new WeatherConfig(TimeFormat.H24, TempFormat.CELSIUS, ForecastDetail.NORMAL);
        }
        return WeatherConfig.fromDataMap(data);
    }

    /**
     * The stored setting; OFF when none is stored or the value is out of range.
     */
    public static PhoneDisconnectedVibration readPhoneDisconnectedVibration(GoogleApiClient client) {
        return readEnum(client, DISCONNECTED_VIBRATION_PATH, PhoneDisconnectedVibration.values(), PhoneDisconnectedVibration.OFF);
    }

    /**
     * The stored setting; OFF when none is stored or the value is out of range.
     */
    public static VibrationMode readWearVibration(GoogleApiClient client) {
        return readEnum(client, WEAR_VIBRATION_PATH, VibrationMode.values(), VibrationMode.OFF);
    }

    /**
     * The stored background key; "_default" when none is stored.
     */
    public static String readFlavor(GoogleApiClient client) {
        DataMap data = read(client, FLAVOR_PATH);
        // A missing item and an empty string both give the default.
        String flavor = data == null ? null : data.getString(VALUE_KEY);
        return TextUtils.isEmpty(flavor) ? DEFAULT_FLAVOR : flavor;
    }

    /**
     * The weather last sent, or null when none was.
     */
    public static ForecastData readWeatherData(GoogleApiClient client) {
        DataMap data = read(client, WEATHER_PATH);
        return data == null ? null : ForecastData.fromDataMap(data);
    }

    /**
     * The location last sent, or null when none was.
     */
    public static LocationData readLocationData(GoogleApiClient client) {
        DataMap data = read(client, LOCATION_PATH);
        return data == null ? null : LocationData.fromDataMap(data);
    }
    //endregion

    //region private methods

    private static void put(GoogleApiClient client, String path, DataMap data) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(data);
        PutDataRequest putRequest = request.asPutDataRequest();
        // The put is not awaited, so this returns at once and a failed put goes unseen here.
        Wearable.DataApi.putDataItem(client, putRequest);
    }

    /**
     * The data map stored under the path, or null. All items are read and matched on their path.
     */
    private static DataMap read(GoogleApiClient client, String path) {
        // await blocks until the Data API answers, which is why reads must stay off the main
        // thread.
        DataItemBuffer items = Wearable.DataApi.getDataItems(client).await();
        try {
            if (!items.getStatus().isSuccess()) {
                return null;
            }
            for (int index = 0; index < items.getCount(); index++) {
                DataItem item = items.get(index);
                // Only the path is compared, so the first item with that path is used, whichever
                // node it came from.
                if (TextUtils.equals(path, item.getUri().getPath())) {
                    return DataMap.fromByteArray(item.getData());
                }
            }
            return null;
        } finally {
            // The buffer is released on every return, including the early ones.
            items.release();
        }
    }

    private static <E extends Enum<E>> E readEnum(GoogleApiClient client, String path, E[] values, E fallback) {
        DataMap data = read(client, path);
        if (data == null) {
            return fallback;
        }
        // A missing key reads as 0, the first constant.
        int ordinal = data.getInt(VALUE_KEY);
        // Out-of-range ordinals give the fallback. For example, 5 against the four disconnect
        // settings gives OFF.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : fallback;
    }
    //endregion
}
