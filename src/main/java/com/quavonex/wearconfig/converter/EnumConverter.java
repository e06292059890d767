/*
 * Turns the int under "value" into the enum constant at that declaration index, so 2 yields the
 * third constant.
 */
package com.quavonex.wearconfig.converter;

import com.google.android.gms.wearable.DataMap;

public class EnumConverter<X extends Enum<X>> implements DataConverter<X> {
	private final Class<X> enumClass;

	public EnumConverter(Class<X> enumClass) {
		this.enumClass = enumClass;
	}

	public X convert(DataMap item) {
		int nr = item.getInt("value");
		return enumClass.getEnumConstants()[nr];
	}
}
