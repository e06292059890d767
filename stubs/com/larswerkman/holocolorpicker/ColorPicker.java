// Stand-in for HoloColorPicker's ColorPicker: a hue ring around a centre that shows the old colour
// (left half) and the chosen one (right half). Dragging on the ring sets the hue; the saturation
// and value bars added to it set the rest. It keeps the colour and returns it.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    private final float[] hsv = {0f, 1f, 1f};
    private int alpha = 0xFF;
    private Integer oldCenterColor;
    private SaturationBar saturationBar;
    private ValueBar valueBar;
    private boolean trackingRing;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF centre = new RectF();

    public ColorPicker(Context context) {
        this(context, null);
    }

    /**
     * The library's wheel and centre size attributes are not read; every size comes from the
     * view's own measured size.
     */
    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void addSaturationBar(SaturationBar bar) {
        saturationBar = bar;
        bar.picker = this;
        bar.invalidate();
    }

    public void addValueBar(ValueBar bar) {
        valueBar = bar;
        bar.picker = this;
        bar.invalidate();
    }

    public void setOldCenterColor(int color) {
        oldCenterColor = color;
        invalidate();
    }

    public void setColor(int color) {
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        changed();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    float hue() {
        return hsv[0];
    }

    float saturation() {
        return hsv[1];
    }

    float value() {
        return hsv[2];
    }

    void setSaturation(float saturation) {
        hsv[1] = saturation;
        changed();
    }

    void setValue(float value) {
        hsv[2] = value;
        changed();
    }

    private void changed() {
        invalidate();
        if (saturationBar != null) {
            saturationBar.invalidate();
        }
        if (valueBar != null) {
            valueBar.invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (240 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private float ringRadius() {
        return Math.min(getWidth(), getHeight()) * 0.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = ringRadius();
        float stroke = radius * 0.2f;

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] {i * 60f % 360f, 1f, 1f});
        }
        ringPaint.setShader(new SweepGradient(cx, cy, hues, null));
        ringPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        double angle = Math.toRadians(hsv[0]);
        fillPaint.setColor(Color.HSVToColor(new float[] {hsv[0], 1f, 1f}));
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), stroke * 0.7f, fillPaint);

        float inner = radius * 0.6f;
        centre.set(cx - inner, cy - inner, cx + inner, cy + inner);
        int color = getColor();
        fillPaint.setColor(oldCenterColor != null ? oldCenterColor : color);
        canvas.drawArc(centre, 90f, 180f, true, fillPaint);
        fillPaint.setColor(color);
        canvas.drawArc(centre, 270f, 180f, true, fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                double distance = Math.hypot(dx, dy);
                float radius = ringRadius();
                trackingRing = Math.abs(distance - radius) <= radius * 0.25f;
                // A press off the ring, centre included, is refused; the library's picker instead
                // takes the old colour back when the left half of the centre is pressed.
                if (!trackingRing) {
                    return false;
                }
                // fall through: the press already picks a hue
            case MotionEvent.ACTION_MOVE:
                if (trackingRing) {
                    hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0);
                    changed();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackingRing = false;
                return true;
            default:
                return false;
        }
    }
}
