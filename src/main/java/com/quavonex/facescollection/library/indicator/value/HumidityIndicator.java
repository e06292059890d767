/*
 * Text indicator that shows a humidity fraction between 0 and 1 as a whole percentage. needsRedraw
 * stores the new value and checks its range.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.model2.HasHumidity;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;

import java.util.Locale;

public class HumidityIndicator extends TextIndicator {
    /**
     * Starts at 0, so a first reading of exactly 0 reports no redraw.
     */
    private transient float curHumidity = 0.0f;

    /**
     * The format rounds to a whole number, and "%%" prints a literal percent sign.
     */
    public static final String FORMAT = "%.0f%%";

    @Override
    public String getText(Context context) {
        // A humidity of 0.653 displays as "65%".
        return String.format(Locale.ENGLISH, FORMAT, 100 * curHumidity);
    }

    public boolean updateHumidity(HasHumidity theInfo, RenderContext context) {

        // The humidity is stored before range checking, so an invalid value remains current after the
        // exception.
        boolean needsUpdate = theInfo.getHumidity() != curHumidity;
        curHumidity = theInfo.getHumidity();
        // Both ends are inclusive, so 0 and 1 are accepted.
        if (curHumidity > 1.0f || curHumidity < 0f) {
            throw new IllegalArgumentException("Humidity must be between 0 and 1");
        }
        return needsUpdate;

    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        HasHumidity theInfo = (HasHumidity) val;
        return updateHumidity(theInfo, context);
    }
}
