package com.quavonex.facescollection.library.tick;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.model2.Full;

/**
 * Implementations of this interface determine if an indicator should be redrawn.
 */
public interface RedrawDecider {
    /**
     * Returning true asks for the indicator to be redrawn on this tick; isAmbient tells whether
     * the watch is in ambient mode.
     */
    boolean shouldRedraw(Indicator indicator, boolean isAmbient, Full state, RenderContext renderContext);
}
