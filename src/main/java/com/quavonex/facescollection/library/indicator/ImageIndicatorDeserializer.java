package com.quavonex.facescollection.library.indicator;

import com.google.a.u;
import com.google.a.v;
import com.google.a.w;
import com.quavonex.facescollection.library.indicators.IndicatorDescriptor;

import java.lang.reflect.Type;

final class ImageIndicatorDeserializer implements v<ThresholdImageIndicator> {
    @Override
    public ThresholdImageIndicator b(w json, Type type, u context) {
        // The "what" field selects the concrete ThresholdImageIndicator subclass. The rest of the JSON is
        // parsed as that class.
        String whatStr = json.k().b("what").b();
        int whatIdx = IndicatorDescriptor.indexOfName(whatStr, ThresholdImageIndicator.LIST_INDICATORS);
        if (whatIdx == -1) {
            // An unknown name fails the parse rather than yielding an indicator with no value
            // source.
            throw new IllegalArgumentException("Unknown what for ImageIndicator: " + whatStr);
        }

        IndicatorDescriptor descriptor = ThresholdImageIndicator.LIST_INDICATORS[whatIdx];

        // Parse attributes according to descriptor
        return context.a(json, descriptor.getClazz());
    }
}
