/*
 * Registered for the /location path; the data map is passed whole to the location model's factory
 * and its result returned as is.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.model.UserLocation;
import com.quavonex.wearconfig.converter.DataConverter;

/**
 * Leaves the parsing to UserLocation.fromDataMap.
 */
final class LocationConverter implements DataConverter<UserLocation> {
	@Override
	public UserLocation convert(DataMap item) {
		return UserLocation.fromDataMap(item);
	}
}
