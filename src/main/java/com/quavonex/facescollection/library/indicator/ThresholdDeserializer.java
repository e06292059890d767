package com.quavonex.facescollection.library.indicator;

import java.lang.reflect.Type;

/**
 * Reads a polymorphic Threshold by its "type" field. The four tags must match the strings
 * ThresholdSerializer writes, including the "greatherThan" spelling.
 */
final class ThresholdDeserializer implements com.google.a.v<Threshold> {

    public Threshold parseThreshold(com.google.a.w json, Type type, com.google.a.u context) {

        // Fails if the JSON is not an object or has no "type" member. Any unknown tag falls
        // through to the exception below.
        String thresholdType = json.k().b("type").b();
        if ("greatherThan".equals(thresholdType)) {
            return context.a(json, GreaterThreshold.class);
        } else if ("lessThan".equals(thresholdType)) {
            return context.a(json, LessThreshold.class);
        } else if ("equals".equals(thresholdType)) {
            return context.a(json, ExactThreshold.class);
        } else if ("inclusiveRange".equals(thresholdType)) {
            return context.a(json, RangeThreshold.class);
        } else {
            throw new IllegalArgumentException("This is not a valid threshold " + thresholdType);
        }
    }

    @Override
    public Threshold b(com.google.a.w json, Type type, com.google.a.u context) {
        return parseThreshold(json, type, context);
    }
}
