package com.quavonex.wearconfig;

import com.google.android.gms.wearable.j;
import com.quavonex.facescollection.library.model.Weather;
import com.quavonex.wearconfig.converter.DataConverter;

/**
 * Leaves building the weather to Weather.fromDataMap.
 */
final class WeatherConverter implements DataConverter<Weather> {
	@Override
	public Weather convert(j item) {
		return Weather.fromDataMap(item);
	}
}
