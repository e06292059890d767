/*
 * mergeWith keeps the later-declared, stronger action: TICK_REQUIRED with RESET_REQUIRED gives
 * RESET_REQUIRED, and null changes nothing.
 */
package com.quavonex.wearconfig.converter;

public enum ResultAction {
	NO_ACTION, TICK_REQUIRED, RESET_REQUIRED;

	public ResultAction mergeWith(ResultAction other) {
		if (other == null || ordinal() >= other.ordinal()) {
			return this;
		} else {
			return other;
		}
	}
}
