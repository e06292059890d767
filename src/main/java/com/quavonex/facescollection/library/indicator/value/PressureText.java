package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasPressure;

public class PressureText extends TextIndicator {

    /**
     * Holds the last pressure passed to updatePressure; transient, so it is not serialized and
     * starts at 0 until the first update.
     */
    private transient float curPressure;

    /**
     * Rounds to a whole number with no decimals, e.g. 1013.6 becomes "1014 mb".
     */
    private static final String FORMAT = "%.0f mb";

    public PressureText() {
    }

    @Override
    public String getText(Context context) {
        return String.format(FORMAT, curPressure);
    }

    public boolean updatePressure(HasPressure data, RenderContext context) {
        // Exact float comparison, so any change in the fraction reports a change even when the
        // rounded text stays the same.
        boolean changed = data.getPressure() != curPressure;
        this.curPressure = data.getPressure();
        return changed;
    }

    @Override
    public boolean needsRedraw(Object data, RenderContext context) {
        // The data object must be a HasPressure; any other type throws ClassCastException.
        return updatePressure((HasPressure)data, context);
    }
}
