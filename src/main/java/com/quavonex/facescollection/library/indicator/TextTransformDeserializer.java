/*
 * Reads a transform from a JSON string by its exact constant name: "UPPERCASE" parses while
 * "uppercase" throws IllegalArgumentException, and JSON null becomes NONE.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

final class TextTransformDeserializer implements JsonDeserializer<TextTransform> {
    @Override
    public TextTransform deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json.isJsonNull()) {
            return TextTransform.NONE;
        }
        return TextTransform.valueOf(json.getAsString());
    }
}
