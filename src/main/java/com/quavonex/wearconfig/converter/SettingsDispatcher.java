/*
 * Routes each configuration value to the matching typed ValueSetter method by comparing its path
 * against the paths WearConfigReader registers. The setter's ResultAction goes back unchanged to
 * the caller, which merges it across a batch.
 */
package com.quavonex.wearconfig.converter;

import android.graphics.PorterDuff;

import com.quavonex.facescollection.library.model.UserLocation;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.VibrationConfig;
import com.quavonex.facescollection.library.model.WearVibration;
import com.quavonex.facescollection.library.model.Weather;

import java.util.HashMap;

public class SettingsDispatcher implements ValueDispatcher {

	private final ValueSetter valueSetter;

	public SettingsDispatcher(ValueSetter valueSetter) {
		this.valueSetter = valueSetter;
	}

	public ResultAction dispatch(String pathNode, Object value) {
		// Each cast picks the setter overload at compile time and must match the type the
		// registered converter produces: the primitive casts unbox the Float of /phoneBattery and
		// the Integer of /overlayColor. A path outside the list falls through to the generic
		// applyValue(path, value).
		return pathNode.equals("/flavor") ? valueSetter.applyValue((String) value) :
				pathNode.equals("/wearVibrationConfig") ? valueSetter.applyValue((WearVibration) value) :
						pathNode.equals("/weather") ? valueSetter.applyValue((Weather) value) :
								pathNode.equals("/userConfig") ? valueSetter.applyValue((RenderContext) value) :
										pathNode.equals("/phoneBattery") ? valueSetter.applyValue((float) value) :
												pathNode.equals("/location") ? valueSetter.applyValue((UserLocation) value) :
														pathNode.equals("/overlayPorterDuff") ? valueSetter.applyValue((PorterDuff.Mode) value) :
																pathNode.equals("/overlayColor") ? valueSetter.applyColor((int) value) :
																		pathNode.equals("/userOverrides") ? valueSetter.applyValue((HashMap<String, String>) value) :
																				pathNode.equals("/phoneDisconnectedVibrationsConfig") ? valueSetter.applyValue((VibrationConfig) value) : valueSetter.applyValue(pathNode, value);
	}
}
