package com.quavonex.facescollection.library.tick;

import android.graphics.Canvas;

import com.quavonex.facescollection.library.indicator.Indicator;

/**
 * Paints on top of an indicator once it has had its turn; drawn tells whether it was drawn, dimmed
 * whether the face is in its dimmed mode, and index and count give its place among the layers.
 */
public interface CanvasPainter {
    void draw(Indicator indicator, Canvas canvas, boolean drawn, boolean dimmed, int index, int count);
}
