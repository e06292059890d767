/*
 * Turns Wearable data items into typed configuration values by looking up a converter for each
 * item's URI path in a static table. processDataEvents walks a buffer, converts each item, skips
 * values equal to the last one this instance saw for that path, and hands changed values to a
 * ValueDispatcher, merging the returned actions. readValueFromBuffer pulls a single path's value
 * with a fallback, and readValueFromItem does the conversion both use.
 */
package com.quavonex.wearconfig;

import android.graphics.PorterDuff;
import android.text.TextUtils;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.model.UserLocation;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.VibrationConfig;
import com.quavonex.facescollection.library.model.WearVibration;
import com.quavonex.facescollection.library.model.Weather;
import com.quavonex.wearconfig.converter.DataConverter;
import com.quavonex.wearconfig.converter.EnumConverter;
import com.quavonex.wearconfig.converter.ResultAction;
import com.quavonex.wearconfig.converter.ValueDispatcher;

import java.util.HashMap;

import timber.log.Timber;

public class WearConfigReader {

	/**
	 * Raw-typed so converters of different result types share one map; the readers cast the lookup
	 * to DataConverter<T>, so the caller's T must match the converter registered for the path or a
	 * ClassCastException surfaces where the value is used.
	 */
	public static final HashMap<String, DataConverter> CONVERTERS_BY_PATH = new HashMap<>();

	public static final DataConverter<HashMap<String, String>> USER_OVERRIDES_CONVERTER = new UserOverridesConverter();
	
	public static final DataConverter<Weather> WEATHER_CONVERTER = new WeatherConverter();
	public static final DataConverter<String> FLAVOR_CONVERTER = new FlavorConverter();
	public static final DataConverter<Integer> OVERLAY_COLOR_CONVERTER = new OverlayColorConverter();
	public static final EnumConverter<PorterDuff.Mode> OVERLAY_MODE_CONVERTER = new EnumConverter<>(PorterDuff.Mode.class);
	public static final DataConverter<Float> PHONE_BATTERY_CONVERTER = new PhoneBatteryConverter();
	public static final DataConverter<RenderContext> USER_CONFIG_CONVERTER = new UserConfigConverter();
	public static final EnumConverter<WearVibration> WEAR_VIBRATION_CONVERTER = new EnumConverter<>(WearVibration.class);
	public static final DataConverter<UserLocation> LOCATION_CONVERTER = new LocationConverter();

	public static final DataConverter<VibrationConfig> DISCONNECTED_VIBRATION_CONVERTER = new EnumConverter<>(VibrationConfig.class);

	static {
		CONVERTERS_BY_PATH.put("/userConfig", USER_CONFIG_CONVERTER);
		CONVERTERS_BY_PATH.put("/weather", WEATHER_CONVERTER);
		CONVERTERS_BY_PATH.put("/phoneBattery", PHONE_BATTERY_CONVERTER);
		CONVERTERS_BY_PATH.put("/location", LOCATION_CONVERTER);
		CONVERTERS_BY_PATH.put("/wearVibrationConfig", WEAR_VIBRATION_CONVERTER);
		CONVERTERS_BY_PATH.put("/overlayPorterDuff", OVERLAY_MODE_CONVERTER);
		CONVERTERS_BY_PATH.put("/overlayColor", OVERLAY_COLOR_CONVERTER);
		CONVERTERS_BY_PATH.put("/userOverrides", USER_OVERRIDES_CONVERTER);
		CONVERTERS_BY_PATH.put("/flavor", FLAVOR_CONVERTER);
		CONVERTERS_BY_PATH.put("/phoneDisconnectedVibrationsConfig", DISCONNECTED_VIBRATION_CONVERTER);
	}

	private static ResultCallback<DataApi.DataItemResult> STATUS_CALLBACK = new StatusCallback();
	/**
	 * Last value dispatched per path, kept per instance, so a new reader dispatches each path once
	 * and equal repeats are suppressed.
	 */
	private HashMap<String, Object> valueCache = new HashMap<>();

	public ResultAction processDataEvents(DataItemBuffer events, ValueDispatcher dispatcher) {
		ResultAction action = ResultAction.NO_ACTION;
		// A failed buffer status dispatches nothing and returns NO_ACTION.
		if (events.getStatus().isSuccess()) {
			// Lets see what to do with each piece of information
			int count = events.getCount();
			for (int index = 0; index < count; index++) {
				DataItem event = events.get(index);
				DataMap dataItem = DataMap.fromByteArray(event.getData());
				String path = event.getUri().getPath();

				// A null fallback makes unregistered paths, and converters that return null, yield
				// null so the item is skipped.
				Object value = readValueFromItem(dataItem, path, null);
				if (value != null) {
					// Dispatch happens when the path has no cached value yet or the new value is
					// not equal to it; the cache is updated first.
					if (!valueCache.containsKey(path) || !valueCache.get(path).equals(value)) {
						valueCache.put(path, value);
						// mergeWith keeps the strongest action, so one RESET_REQUIRED among
						// several TICK_REQUIRED results makes the batch return RESET_REQUIRED.
						action = action.mergeWith(dispatcher.dispatch(path, value));
					}
				}
			}
		}
		return action;
	}

	/**
	 * Reads the value stored under the given path from the buffer, or returns the fallback if none is found.
	 */
	public <T> T readValueFromBuffer(DataItemBuffer events, String path, T fallbackValue) {
		T value = fallbackValue;

		// Lets see what to do with each piece of information
		int count = events.getCount();
		for (int index = 0; index < count; index++) {
			DataItem event = events.get(index);
			DataMap dataItem = DataMap.fromByteArray(event.getData());
			String evtPath = event.getUri().getPath();

			// The first matching item with a registered converter ends the search; a match under
			// an unregistered path leaves the fallback in place.
			if (TextUtils.equals(path, evtPath)) {
				if (CONVERTERS_BY_PATH.containsKey(path)) {
					DataConverter<T> converter = CONVERTERS_BY_PATH.get(path);
					value = converter.convert(dataItem);
					break;
				}
			}
		}
		return value;
	}

	public <T> T readValueFromItem(DataMap dataItem, String path, T fallbackValue) {
		T value = fallbackValue;
		if (CONVERTERS_BY_PATH.containsKey(path)) {
			DataConverter<T> converter = CONVERTERS_BY_PATH.get(path);
			value = converter.convert(dataItem);
		} else {
			// Unregistered paths only log and return the fallback unchanged.
			Timber.e("Didn't find anything mayching path: %s", path);
		}
		return value;
	}
}
