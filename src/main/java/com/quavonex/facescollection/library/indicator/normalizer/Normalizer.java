/*
 * Contract for mapping a data object to a float under a render context.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;

public interface Normalizer<T> {

    public float evaluate(T data, RenderContext rc);

}
