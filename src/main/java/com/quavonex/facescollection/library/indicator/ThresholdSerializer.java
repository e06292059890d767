/*
 * Serializes a Threshold by its runtime class and then stamps the "type" tag that
 * ThresholdDeserializer uses to pick the class back.
 */
package com.quavonex.facescollection.library.indicator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class ThresholdSerializer implements JsonSerializer<Threshold> {

    @Override
    public JsonElement serialize(Threshold src, Type typeOfSrc, JsonSerializationContext context) {

        // Serializing with the runtime class includes subclass fields. addProperty then replaces
        // any "type" member already present.
        JsonObject theJsonObj = (JsonObject) context.serialize(src, src.getClass());
        if (src instanceof GreaterThreshold) {
            theJsonObj.addProperty("type", "greatherThan");
        } else if (src instanceof LessThreshold) {
            theJsonObj.addProperty("type", "lessThan");
        } else if (src instanceof ExactThreshold) {
            theJsonObj.addProperty("type", "equals");
        } else {
            // Every threshold that is not greater, less or exact, including RangeThreshold, is
            // tagged as an inclusive range.
            theJsonObj.addProperty("type", "inclusiveRange");
        }
        return theJsonObj;
    }
}
