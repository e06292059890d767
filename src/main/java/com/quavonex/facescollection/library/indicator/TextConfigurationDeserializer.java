/*
 * Builds a TextConfiguration from a JSON object: font and transform are optional, while color and
 * fontSize must be present.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

final class TextConfigurationDeserializer implements JsonDeserializer<TextConfiguration> {
    @Override
    public TextConfiguration deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A JSON null gives a null configuration rather than an empty one.
        if (json.isJsonNull()) {
            return null;
        }
        TextConfiguration result = new TextConfiguration();

        JsonObject js = json.getAsJsonObject();

        result.font = js.has("font") ? js.get("font").getAsString() : null;
        // JsonObject.get returns null for an absent key, so a missing color or fontSize makes this
        // step fail.
        result.color = js.get("color").getAsString();
        result.fontSize = js.get("fontSize").getAsInt();

        result.transform = context.deserialize(js.get("transform"), TextTransform.class);
        // An absent transform deserializes to null, so NONE is set as the default.
        if (result.transform == null) {
            result.transform = TextTransform.NONE;
        }

        return result;
    }
}
