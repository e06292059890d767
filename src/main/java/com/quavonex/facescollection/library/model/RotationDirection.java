package com.quavonex.facescollection.library.model;

import com.google.a.v;

@SuppressWarnings("unused")
public enum RotationDirection {
    CLOCKWISE,
    COUNTERCLOCKWISE;

    /**
     * Deserializer that maps a JSON value to a rotation direction.
     */
    public static final v<RotationDirection> JSON_DESERIALIZER = new RotationDirectionDeserializer();
}
