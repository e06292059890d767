package com.quavonex.facescollection.library.indicator;

import com.google.a.v;

/**
 * Case change applied to indicator text just before drawing.
 */
public enum TextTransform {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    NONE;

    public static v<TextTransform> JSON_DESERIALIZER = new TextTransformDeserializer();
}
