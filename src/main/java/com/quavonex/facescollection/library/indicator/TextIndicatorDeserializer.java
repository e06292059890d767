/*
 * Chooses the concrete TextIndicator class from the JSON field what, then lets Gson parse the
 * whole object as that class.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.quavonex.facescollection.library.indicators.IndicatorDescriptor;

import java.lang.reflect.Type;

final class TextIndicatorDeserializer implements JsonDeserializer<TextIndicator> {
    @Override
    public TextIndicator deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // what must be present: an absent field makes get return null and this call fail.
        String whatStr = json.getAsJsonObject().get("what").getAsString();
        int whatIdx = com.quavonex.facescollection.library.indicators.IndicatorDescriptor.indexOfName(whatStr, TextIndicator.LIST_INDICATORS);
        // A name with no entry in TextIndicator.LIST_INDICATORS stops parsing with
        // IllegalArgumentException instead of producing an indicator.
        if (whatIdx == -1) {
            throw new IllegalArgumentException("Unknown what: " + whatStr);
        }

        IndicatorDescriptor descriptor = TextIndicator.LIST_INDICATORS[whatIdx];

        // Parse attributes according to descriptor
        return context.deserialize(json, descriptor.getClazz());
    }
}
