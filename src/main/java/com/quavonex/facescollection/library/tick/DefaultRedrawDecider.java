package com.quavonex.facescollection.library.tick;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.StandbyMode;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.model2.Full;

/**
 * Picks which indicator redraw check applies; the state argument is ignored here, so only the
 * standby mode and the ambient flag affect the result.
 */
public class DefaultRedrawDecider implements RedrawDecider{
    @Override
    public boolean shouldRedraw(Indicator indicator, boolean isAmbient, Full state, RenderContext renderContext) {
        // Only the normal (or unset) mode honours the ambient flag
        return renderContext.getStandbyMode() == null ||
                StandbyMode.NORMAL.equals(renderContext.getStandbyMode()) ?
                isAmbient ? indicator.isVisibleInDimmed() : indicator.isVisibleInLight() : indicator.isVisibleInLight();
    }
}
