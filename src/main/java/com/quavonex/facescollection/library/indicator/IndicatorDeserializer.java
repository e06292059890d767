package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.indicators.AnchorType;

import java.lang.reflect.Type;

/**
 * Picks the Indicator subclass from the JSON "type" tag. Note that "imageIndicator" maps to
 * ThresholdImageIndicator and "analogicIndicator" maps to ImageIndicator.
 */
final class IndicatorDeserializer implements com.google.a.v<Indicator> {

    public Indicator parseIndicator(com.google.a.w json, Type type, com.google.a.u context) {

        Indicator indicator = null;
        com.google.a.w typeElement = json.k().b("type");
        // A missing or JSON-null "type" is rejected before any dispatch.
        if (typeElement == null || typeElement.j()) {
            throw new IllegalArgumentException("Type is not defined! cannot unserialize Indicator!!!!!");
        }
        if ("digitalIndicator".equals(typeElement.b())) {
            indicator = context.a(json, TextIndicator.class);
        } else if ("imageIndicator".equals(typeElement.b())) {
            indicator = context.a(json, ThresholdImageIndicator.class);
        } else if ("analogicIndicator".equals(typeElement.b())) {
            indicator = context.a(json, ImageIndicator.class);
        } else if ("image".equals(typeElement.b())) {
            indicator = context.a(json, StaticImageIndicator.class);
        } else if ("arcIndicator".equals(typeElement.b())) {
            indicator = context.a(json, ArcIndicator.class);
        }

        if (indicator == null) {
            throw new IllegalArgumentException("Unrecognized type for indicator: " + typeElement.b());
        }

        // Defaults the anchor type to CENTER. This assumes every indicator has an anchor; a JSON
        // without one throws NullPointerException here.
        if (indicator.getAnchor().getType() == null) {
            indicator.getAnchor().setType(AnchorType.CENTER);
        }

        return indicator;
    }

    @Override
    public Indicator b(com.google.a.w json, Type type, com.google.a.u context) {
        return parseIndicator(json, type, context);
    }
}
