/*
 * Gson deserializer that turns a threshold object into GreaterThreshold, LessThreshold,
 * ExactThreshold or RangeThreshold according to its "type" string. The tags it accepts are the
 * ones ThresholdSerializer writes, so a threshold survives a round trip.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

final class ThresholdDeserializer implements JsonDeserializer<Threshold> {

    public Threshold parseThreshold(JsonElement json, Type type, JsonDeserializationContext context) {

        // A threshold object must carry a "type" member. Anything outside the four tags below
        // throws IllegalArgumentException.
        String thresholdType = json.getAsJsonObject().get("type").getAsString();
        if ("greatherThan".equals(thresholdType)) {
            // Delegating with a concrete subclass lets Gson fill that class's own fields.
            return context.deserialize(json, GreaterThreshold.class);
        } else if ("lessThan".equals(thresholdType)) {
            return context.deserialize(json, LessThreshold.class);
        } else if ("equals".equals(thresholdType)) {
            return context.deserialize(json, ExactThreshold.class);
        } else if ("inclusiveRange".equals(thresholdType)) {
            return context.deserialize(json, RangeThreshold.class);
        } else {
            throw new IllegalArgumentException("This is not a valid threshold " + thresholdType);
        }
    }

    @Override
    public Threshold deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parseThreshold(json, type, context);
    }
}
