package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.model.Location2;
import com.quavonex.wearconfig.converter.DataConverter;

/**
 * Leaves the parsing to Location2.fromDataMap.
 */
final class LocationConverter implements DataConverter<Location2> {
	@Override
	public Location2 convert(DataMap item) {
		return Location2.fromDataMap(item);
	}
}
