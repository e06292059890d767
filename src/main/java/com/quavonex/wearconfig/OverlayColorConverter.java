/*
 * Reads the overlay color as the int under "value" for the /overlayColor path.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.wearconfig.converter.DataConverter;

final class OverlayColorConverter implements DataConverter<Integer> {
	@Override
	public Integer convert(DataMap item) {
		return item.getInt("value");
	}
}
