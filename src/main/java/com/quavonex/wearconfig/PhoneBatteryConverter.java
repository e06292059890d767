/*
 * Reads the phone battery level as the float under "value" for the /phoneBattery path.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.wearconfig.converter.DataConverter;

final class PhoneBatteryConverter implements DataConverter<Float> {
	@Override
	public Float convert(DataMap item) {
		return item.getFloat("value");
	}
}
