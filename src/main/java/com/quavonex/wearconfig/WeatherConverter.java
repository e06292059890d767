/*
 * Registered for the /weather path in WearConfigReader, passing the whole data map straight
 * through to the model's factory.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.model.Weather;
import com.quavonex.wearconfig.converter.DataConverter;

/**
 * Leaves building the weather to Weather.fromDataMap.
 */
final class WeatherConverter implements DataConverter<Weather> {
	@Override
	public Weather convert(DataMap item) {
		return Weather.fromDataMap(item);
	}
}
