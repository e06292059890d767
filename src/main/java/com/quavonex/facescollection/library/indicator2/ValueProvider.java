/*
 * Contract for computing a float value from data under a render context.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;

public interface ValueProvider<T> {

	public float evaluate(T data, RenderContext rc);
	
}
