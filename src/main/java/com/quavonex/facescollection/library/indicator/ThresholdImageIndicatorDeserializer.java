package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.quavonex.facescollection.library.indicators.IndicatorDescriptor;

import java.lang.reflect.Type;

/**
 * Stateless, so the single instance in JSONDESERIALIZER can be shared. JSON with no "what" key
 * fails with NullPointerException before the lookup, because get returns null.
 */
final class ThresholdImageIndicatorDeserializer implements JsonDeserializer<ThresholdImageIndicator> {
    @Override
    public ThresholdImageIndicator deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The "what" field selects the concrete ThresholdImageIndicator subclass. The rest of the JSON is
        // parsed as that class.
        String whatStr = json.getAsJsonObject().get("what").getAsString();
        int whatIdx = IndicatorDescriptor.indexOfName(whatStr, ThresholdImageIndicator.LIST_INDICATORS);
        if (whatIdx == -1) {
            // An unknown name fails the parse rather than yielding an indicator with no value
            // source.
            throw new IllegalArgumentException("Unknown what for ImageIndicator: " + whatStr);
        }

        IndicatorDescriptor descriptor = ThresholdImageIndicator.LIST_INDICATORS[whatIdx];

        // Parse attributes according to descriptor
        return context.deserialize(json, descriptor.getClazz());
    }
}
