/*
 * Receives each changed value with its path and reports which follow-up action it needs.
 */
package com.quavonex.wearconfig.converter;

public interface ValueDispatcher {
	ResultAction dispatch(String pathNode, Object value);
}
