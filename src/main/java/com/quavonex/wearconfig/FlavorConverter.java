/*
 * Reads the flavor name as the string under "value" for the /flavor path.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.wearconfig.converter.DataConverter;

final class FlavorConverter implements DataConverter<String> {
	@Override
	public String convert(DataMap item) {
		return item.getString("value");
	}
}
