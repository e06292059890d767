package com.quavonex.facescollection.library.tick;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.StandbyMode;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.model2.Full;

/**
 * Picks which indicator redraw check applies; the state argument is ignored here, so only the
 * render mode and the low-bit flag affect the result.
 */
public class DefaultRedrawDecider implements RedrawDecider{
    @Override
    public boolean shouldRedraw(Indicator indicator, boolean didLowBitChange, Full state, RenderContext renderContext) {
        // Only the normal (or unset) mode honours the low-bit change flag
        return renderContext.getStandbyMode() == null ||
                StandbyMode.NORMAL.equals(renderContext.getStandbyMode()) ?
                didLowBitChange ? indicator.isVisibleInDimmed() : indicator.isVisibleInLight() : indicator.isVisibleInLight();
    }
}
