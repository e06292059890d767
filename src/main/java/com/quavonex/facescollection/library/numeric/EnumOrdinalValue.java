/*
 * Maps a Condition chosen by each subclass to its ordinal as the indicator value, with -1 when the
 * condition is missing; the first constant, for example, gives 0.
 */
package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model.RenderContext;

public abstract class EnumOrdinalValue<T> extends ThresholdImageIndicator<T> {
    @Override
    public float getValue(T data, RenderContext context) {
        Condition condition = getEnumValue(data);
        // -1 stands for a missing value
        return condition == null ? -1 : condition.ordinal();
    }

    protected abstract Condition getEnumValue(T data);
}
