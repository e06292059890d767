/*
 * Text indicator that shows the moon phase from the incoming value, using the phase's string
 * resource. needsRedraw must run before getText, because curPhase stays null until the first
 * update.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.model2.HasMoonPhase;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.MoonPhase;
import com.quavonex.facescollection.library.model.RenderContext;

public class MoonPhaseIndicator extends TextIndicator {

    private transient MoonPhase curPhase;

    @Override
    public String getText(Context context) {
        // Throws if no phase has been stored yet.
        return context.getString(curPhase.getResID());
    }

    public boolean updatePhase(HasMoonPhase theInfo, RenderContext context) {
        boolean needsUpdate;
        // Throws if the moon phase is null.
        needsUpdate = !theInfo.getMoonPhase().equals(curPhase);
        curPhase = theInfo.getMoonPhase();
        return needsUpdate;
    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        HasMoonPhase theInfo = (HasMoonPhase) val;
        return updatePhase(theInfo, context);
    }
}
