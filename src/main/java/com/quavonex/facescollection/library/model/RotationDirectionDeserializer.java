/*
 * Turns a JSON value into a RotationDirection for Gson, and deserialize hands every call to
 * parseDirection.
 */
package com.quavonex.facescollection.library.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

final class RotationDirectionDeserializer implements JsonDeserializer<RotationDirection> {

    @Override
    public RotationDirection deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseDirection(json, typeOfT, context);
    }

    /**
     * A JSON null gives CLOCKWISE.
     */
    public RotationDirection parseDirection(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        if (json.isJsonNull()) {
            return RotationDirection.CLOCKWISE;
        }

        final String string = json.getAsString();
        // Only the exact string "cw" gives CLOCKWISE; any other text, such as "CW" or "ccw", gives
        // COUNTERCLOCKWISE.
        return "cw".equals(string) ? RotationDirection.CLOCKWISE : RotationDirection.COUNTERCLOCKWISE;
    }
}
