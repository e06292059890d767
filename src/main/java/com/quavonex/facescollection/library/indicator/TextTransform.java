/*
 * Case change that TextIndicator.draw applies to the text; NONE leaves it unchanged.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializer;

public enum TextTransform {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    NONE;

    public static JsonDeserializer<TextTransform> JSON_DESERIALIZER = new TextTransformDeserializer();
}
