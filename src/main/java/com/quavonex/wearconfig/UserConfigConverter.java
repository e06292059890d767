/*
 * Registered for the /userConfig path, handing the whole data map to the render context's factory,
 * so any key parsing lives in the model.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.wearconfig.converter.DataConverter;

/**
 * Leaves building the context to RenderContext.fromDataMap.
 */
final class UserConfigConverter implements DataConverter<RenderContext> {
	@Override
	public RenderContext convert(DataMap item) {
		return RenderContext.fromDataMap(item);
	}
}
