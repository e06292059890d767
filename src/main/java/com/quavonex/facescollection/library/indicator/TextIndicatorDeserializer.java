package com.quavonex.facescollection.library.indicator;

import com.google.a.u;
import com.google.a.v;
import com.google.a.w;
import com.quavonex.facescollection.library.indicators.IndicatorDescriptor;

import java.lang.reflect.Type;

final class TextIndicatorDeserializer implements v<TextIndicator> {
    @Override
    public TextIndicator b(w json, Type type, u context) {
        // The object must contain a "what" field. The matching descriptor class decides which
        // subclass the rest of the JSON is parsed into.
        String whatStr = json.k().b("what").b();
        int whatIdx = com.quavonex.facescollection.library.indicators.IndicatorDescriptor.indexOfName(whatStr, TextIndicator.LIST_INDICATORS);
        if (whatIdx == -1) {
            // An unknown "what" fails the whole parse instead of quietly dropping the indicator.
            throw new IllegalArgumentException("Unknown what: " + whatStr);
        }

        IndicatorDescriptor descriptor = TextIndicator.LIST_INDICATORS[whatIdx];

        // Parse attributes according to descriptor
        return context.a(json, descriptor.getClazz());
    }
}
