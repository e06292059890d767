package com.quavonex.facescollection.library.indicator;

import com.google.a.u;
import com.google.a.v;
import com.google.a.w;
import com.google.a.z;

import java.lang.reflect.Type;

final class TextConfigurationDeserializer implements v<TextConfiguration> {
    @Override
    public TextConfiguration b(w json, Type type, u context) {
        // A JSON null yields a null configuration. For dimmed mode, that means draw() falls back
        // to normal mode.
        if (json.j()) {
            return null;
        }
        TextConfiguration result = new TextConfiguration();

        z js = json.k();

        // Only font is optional. The color and fontSize entries are read without a presence check.
        result.font = js.a("font") ? js.b("font").b() : null;
        result.color = js.b("color").b();
        result.fontSize = js.b("fontSize").e();

        result.transform = (TextTransform) context.a(js.b("transform"), TextTransform.class);
        // Guarantees the transform is never null for configurations built here.
        if (result.transform == null) {
            result.transform = TextTransform.NONE;
        }

        return result;
    }
}
