package com.quavonex.facescollection.library.tick;

import android.graphics.Canvas;

import com.quavonex.facescollection.library.indicator.Indicator;

/**
 * Paints an indicator onto a canvas of the given width and height, with its background and
 * foreground each switched on or off.
 */
public interface CanvasPainter {
    void draw(Indicator indicator, Canvas canvas, boolean drawBackground, boolean drawForeground, int width, int height);
}
