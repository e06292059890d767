package com.quavonex.facescollection.library.indicator;

import com.google.a.u;
import com.google.a.v;
import com.google.a.w;

import java.lang.reflect.Type;

final class TextTransformDeserializer implements v<TextTransform> {
    @Override
    public TextTransform b(w json, Type type, u context) {
        // A JSON null maps to NONE. Any other value must exactly match a constant name, or valueOf
        // throws.
        if (json.j()) {
            return TextTransform.NONE;
        }
        return TextTransform.valueOf(json.b());
    }
}
