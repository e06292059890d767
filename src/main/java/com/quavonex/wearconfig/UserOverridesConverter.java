/*
 * Copies every key of the data map into a string-to-string map, reading each entry with getString;
 * the map is sized to the key count up front.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.wearconfig.converter.DataConverter;

import java.util.HashMap;

final class UserOverridesConverter implements DataConverter<HashMap<String, String>> {
	@Override
	public HashMap<String, String> convert(DataMap item) {
		HashMap<String, String> result = new HashMap<>(item.keySet().size());

		for (String key : item.keySet()) {
			result.put(key, item.getString(key));
		}

		return result;
	}
}
