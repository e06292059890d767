package com.quavonex.facescollection.library.model;

import com.google.a.u;
import com.google.a.v;
import com.google.a.w;

import java.lang.reflect.Type;

final class RotationDirectionDeserializer implements v<RotationDirection> {

    @Override
    public RotationDirection b(final w json, final Type typeOfT, final u context) {
        return parseDirection(json, typeOfT, context);
    }

    /**
     * A value for which j() is true gives CLOCKWISE.
     */
    public RotationDirection parseDirection(final w json, final Type typeOfT, final u context) {
        if (json.j()) {
            return RotationDirection.CLOCKWISE;
        }

        final String string = json.b();
        // Only the exact string "cw" means clockwise; any other string gives COUNTERCLOCKWISE.
        return "cw".equals(string) ? RotationDirection.CLOCKWISE : RotationDirection.COUNTERCLOCKWISE;
    }
}
