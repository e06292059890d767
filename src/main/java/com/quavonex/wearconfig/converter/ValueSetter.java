package com.quavonex.wearconfig.converter;

import android.graphics.PorterDuff;

import com.quavonex.facescollection.library.model.UserLocation;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.VibrationConfig;
import com.quavonex.facescollection.library.model.WearVibration;
import com.quavonex.facescollection.library.model.Weather;

import java.util.HashMap;

/**
 * One hook per registered path. The overloads are chosen by the casts in SettingsDispatcher.
 */
public interface ValueSetter {
	ResultAction applyValue(RenderContext context);
	ResultAction applyValue(Weather weather);
	ResultAction applyValue(float phoneBatteryLevel);
	/**
	 * Named differently from the others because an int argument would otherwise resolve to the
	 * float overload.
	 */
	ResultAction applyColor(int overlayColor);
	ResultAction applyValue(PorterDuff.Mode mode);
	ResultAction applyValue(UserLocation location);

	ResultAction applyValue(WearVibration vibration);

	/**
	 * Called to apply the vibration config used when the phone disconnects
	 */
	ResultAction applyValue(VibrationConfig vibration);

	ResultAction applyValue(HashMap<String, String> overrides);

	ResultAction applyValue(String flavor);

	//Only called if no mapping for the data is found
	ResultAction applyValue(String path, Object value);
}
