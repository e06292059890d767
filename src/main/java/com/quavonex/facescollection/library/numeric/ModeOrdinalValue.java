package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ImageIndicator2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Sourced;

public class ModeOrdinalValue extends ImageIndicator2 {
    @Override
    public float getValue(Object data, RenderContext context) {
        return getModeOrdinal((Sourced) data, context);
    }

    public float getModeOrdinal(Sourced data, RenderContext context) {
        // No null check here, unlike EnumOrdinalValue, so a null source throws
        // NullPointerException.
        return data.getSource().ordinal();
    }
}
