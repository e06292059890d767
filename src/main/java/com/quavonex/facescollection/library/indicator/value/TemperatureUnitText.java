/*
 * Shows the temperature unit letter, C or F, chosen from the render context. needsRedraw casts the
 * data to Dated and calls updateUnit, which stores the letter that getText returns.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.TemperatureFormat;
import com.quavonex.facescollection.library.model2.Dated;

public class TemperatureUnitText extends TextIndicator {
    private transient String curValue = "";

    private final static String C = "C";
    private final static String F = "F";

    public TemperatureUnitText() {
    }

    @Override
    public String getText(Context context) {
        return curValue;
    }

    protected boolean updateUnit(Dated dated, RenderContext context) {
        String value;
        // Only CELSIUS gives C; any other format, null included, gives F.
        if (TemperatureFormat.CELSIUS.equals(context.getTemperatureFormat())) {
            value = C;
        } else {
            value = F;
        }
        // curValue starts empty, so the first update always reports a change.
        boolean changed = !value.equals(curValue);
        curValue = value;
        return changed;
    }

    @Override
    protected boolean needsRedraw(Object data, RenderContext context) {
        return updateUnit((Dated) data, context);
    }
}
