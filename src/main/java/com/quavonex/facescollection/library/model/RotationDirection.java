package com.quavonex.facescollection.library.model;

import com.google.gson.JsonDeserializer;

/**
 * Two rotation directions; JSON_DESERIALIZER is one shared RotationDirectionDeserializer that Gson
 * can use to read them.
 */
@SuppressWarnings("unused")
public enum RotationDirection {
    CLOCKWISE,
    COUNTERCLOCKWISE;

    public static final JsonDeserializer<RotationDirection> JSON_DESERIALIZER = new RotationDirectionDeserializer();
}
