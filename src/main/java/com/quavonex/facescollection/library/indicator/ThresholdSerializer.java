package com.quavonex.facescollection.library.indicator;

import com.google.a.ac;
import com.google.a.ad;
import com.google.a.z;

import java.lang.reflect.Type;

/**
 * Writes a Threshold with its concrete class's fields, then adds a "type" tag that
 * ThresholdDeserializer reads back.
 */
final class ThresholdSerializer implements ad<Threshold> {

    @Override
    public com.google.a.w a(Threshold src, Type typeOfSrc, ac context) {

        // Serializing with the runtime class, not Threshold, keeps subclass fields and avoids
        // re-entering this serializer.
        z theJsonObj = (z) context.a(src, src.getClass());
        if (src instanceof GreaterThreshold) {
            theJsonObj.a("type", "greatherThan");
        } else if (src instanceof LessThreshold) {
            theJsonObj.a("type", "lessThan");
        } else if (src instanceof ExactThreshold) {
            theJsonObj.a("type", "equals");
        } else {
            theJsonObj.a("type", "inclusiveRange");
        }
        return theJsonObj;
    }
}
