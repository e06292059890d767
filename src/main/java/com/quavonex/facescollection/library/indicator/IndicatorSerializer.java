/*
 * Serializes any Indicator by its runtime class, so subclass fields are written too.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class IndicatorSerializer implements JsonSerializer<Indicator> {

    @Override
    public JsonElement serialize(Indicator src, Type typeOfSrc, JsonSerializationContext context) {

        // The "type" tag needs no special handling because it is an ordinary field of Indicator.
        return src == null ? null : context.serialize(src, src.getClass());
    }
}
