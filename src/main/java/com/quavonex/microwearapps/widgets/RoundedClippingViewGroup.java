/*
 * Keeps a circle path matched to the view's size and, while clipping is on, clips only the
 * children's drawing to it. Only dispatchDraw changes, so the background is not clipped.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that, while clipping is active, draws its children only inside the largest circle
 * centred in it, as a round watch shows them.
 */
public class RoundedClippingViewGroup extends FrameLayout {
    private final Path clipPath = new Path();
    private boolean circularClippingActive = false;

    public RoundedClippingViewGroup(Context context) {
        this(context, null);
    }

    public RoundedClippingViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedClippingViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircularClippingActive(boolean active) {
        // Redraws only on an actual change.
        if (circularClippingActive != active) {
            circularClippingActive = active;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on each resize; for example, 320 by 290 gives centre (160, 145) and radius 145,
        // which trims the wider sides.
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!circularClippingActive) {
            super.dispatchDraw(canvas);
            return;
        }
        // Restoring to the saved count keeps the clip off whatever draws after the children.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
