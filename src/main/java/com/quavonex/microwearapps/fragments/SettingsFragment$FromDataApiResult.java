package com.quavonex.microwearapps.fragments;

import com.quavonex.weather.ForecastData;
import com.quavonex.weather.LocationData;
import com.quavonex.weather.PhoneDisconnectedVibration;
import com.quavonex.weather.VibrationMode;
import com.quavonex.weather.WeatherConfig;

/**
 * The settings read back from the wear link in one pass. weatherData and locationData are null
 * when nothing was synced yet.
 */
public class SettingsFragment$FromDataApiResult {
	/**
	 * The fields are package-visible and mutable. Nothing here checks the four other fields for
	 * null.
	 */
	WeatherConfig				config;
	PhoneDisconnectedVibration	phoneDisconnectedVibration;
	VibrationMode				wearVibration;
	String						flavor;
	ForecastData				weatherData;
	LocationData				locationData;
}
