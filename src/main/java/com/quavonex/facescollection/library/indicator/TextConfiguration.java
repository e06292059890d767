/*
 * Text style record. TextConfigurationDeserializer fills its package-private fields, and
 * TextIndicator.draw reads them: it scales fontSize to the canvas and parses color into a paint
 * color.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializer;

public class TextConfiguration {
    public static final JsonDeserializer<TextConfiguration> JSON_DESERIALIZER = new TextConfigurationDeserializer();

    String font;
    String color;
    Integer fontSize;
    TextTransform transform;

    public String getFont() {
        return font;
    }

    public String getColor() {
        return color;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public TextTransform getTransform() {
        return transform;
    }
}
