/*
 * Places a box on a board. where is a point on a 320 x 320 reference board, and type tells which
 * point of the box must land on it. computeAnchorPoint finds that point in the box, and
 * computeOffsetPoint turns it into the offset at which to draw the box on the actual board. The
 * result is the box's top-left corner only when the box given starts at the origin, as
 * ArcIndicator's does.
 */
package com.quavonex.facescollection.library.indicators;

import android.graphics.Point;
import android.graphics.Rect;

public class AnchorPoint {

    public AnchorType getType() {
        return type;
    }

    public void computeAnchorPoint(Rect contenitore, Point output) {
        // A null type makes the switch throw NullPointerException.
        switch (type) {
            case TOP_LEFT:
                output.x = contenitore.left;
                output.y = contenitore.top;
                break;
            case TOP_CENTER:
                output.x = contenitore.centerX();
                output.y = contenitore.top;
                break;
            case TOP_RIGHT:
                output.x = contenitore.right;
                output.y = contenitore.top;
                break;

            case CENTER_RIGHT:
                output.x = contenitore.right;
                output.y = contenitore.centerY();
                break;
            case BOTTOM_RIGHT:
                output.x = contenitore.right;
                output.y = contenitore.bottom;
                break;
            case BOTTOM_CENTER:
                output.x = contenitore.centerX();
                output.y = contenitore.bottom;
                break;
            case BOTTOM_LEFT:
                output.x = contenitore.left;
                output.y = contenitore.bottom;
                break;
            case CENTER_LEFT:
                output.x = contenitore.left;
                output.y = contenitore.centerY();
                break;

            case CENTER:
                output.x = contenitore.centerX();
                output.y = contenitore.centerY();
                break;

        }
    }

    public void computeOffsetPoint(Rect contenitore, Rect tavola, Point output) {
        computeAnchorPoint(contenitore, output);

        // "where" is expressed on a 320x320 reference board
        float ratioW = tavola.width() / 320f;
        float ratioH = tavola.height() / 320f;

        // Example: where (160, 160), a 640 x 640 board and a box 0,0,100,100 with CENTER give (320
        // - 50, 320 - 50) = (270, 270).
        output.x = (int) (where.x * ratioW - output.x);
        output.y = (int) (where.y * ratioH - output.y);
    }

    public void setType(AnchorType type) {
        this.type = type;
    }

    private Point where;
    private AnchorType type;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnchorPoint that = (AnchorPoint) o;

        if (type != that.type) return false;
        // where must be non-null here and in hashCode, which both dereference it.
        if (!where.equals(that.where)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = where.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
