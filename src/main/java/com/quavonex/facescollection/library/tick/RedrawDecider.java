package com.quavonex.facescollection.library.tick;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.model2.Full;

/**
 * Implementations of this interface determine if an indicator should be redrawn.
 */
public interface RedrawDecider {
    /**
     * Returning true asks for the indicator to be redrawn on this tick; didLowBitChange reports
     * whether the low-bit setting changed since the last check.
     */
    boolean shouldRedraw(Indicator indicator, boolean didLowBitChange, Full state, RenderContext renderContext);
}
