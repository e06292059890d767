package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.quavonex.facescollection.library.indicators.AnchorType;

import java.lang.reflect.Type;

/**
 * Picks the Indicator subclass from the JSON "type" tag. Note that "imageIndicator" maps to
 * ImageIndicator2 and "analogicIndicator" maps to ImageIndicator.
 */
final class IndicatorDeserializer implements JsonDeserializer<Indicator> {

    public Indicator parseIndicator(JsonElement json, Type type, JsonDeserializationContext context) {

        Indicator indicator = null;
        JsonElement typeElement = json.getAsJsonObject().get("type");
        // A missing or JSON-null "type" is rejected before any dispatch.
        if (typeElement == null || typeElement.isJsonNull()) {
            throw new IllegalArgumentException("Type is not defined! cannot unserialize Indicator!!!!!");
        }
        if ("digitalIndicator".equals(typeElement.getAsString())) {
            indicator = context.deserialize(json, TextIndicator.class);
        } else if ("imageIndicator".equals(typeElement.getAsString())) {
            indicator = context.deserialize(json, ImageIndicator2.class);
        } else if ("analogicIndicator".equals(typeElement.getAsString())) {
            indicator = context.deserialize(json, ImageIndicator.class);
        } else if ("image".equals(typeElement.getAsString())) {
            indicator = context.deserialize(json, StaticImageIndicator.class);
        } else if ("arcIndicator".equals(typeElement.getAsString())) {
            indicator = context.deserialize(json, ArcIndicator.class);
        }

        if (indicator == null) {
            throw new IllegalArgumentException("Unrecognized type for indicator: " + typeElement.getAsString());
        }

        // Defaults the anchor type to CENTER. This assumes every indicator has an anchor; a JSON
        // without one throws NullPointerException here.
        if (indicator.getAnchor().getType() == null) {
            indicator.getAnchor().setType(AnchorType.CENTER);
        }

        return indicator;
    }

    @Override
    public Indicator deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parseIndicator(json, type, context);
    }
}
