/*
 * Contract for turning one Wearable data map into a typed configuration value.
 */
package com.quavonex.wearconfig.converter;

import com.google.android.gms.wearable.DataMap;

public interface DataConverter<T> {
	T convert(DataMap item);
}
