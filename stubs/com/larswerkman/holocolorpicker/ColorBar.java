// A horizontal bar with a thumb, shared by the HoloColorPicker stand-ins SaturationBar and
// ValueBar: it shows one channel of its picker's colour and sets it when dragged.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

abstract class ColorBar extends View {
    ColorPicker picker;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    /**
     * The attrs reach only View: the library's bar attributes for length, thickness, pointer
     * radius and orientation are not read, so the bar is always horizontal.
     */
    ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(2 * density);
    }

    /** The channel's place on the bar, 0 to 1, taken from the picker. */
    abstract float position();

    /** Sets the channel on the picker. */
    abstract void moveTo(float position);

    /** The picker's colour with the channel at this place. */
    abstract int colorAt(float position);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (240 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    private float inset() {
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picker == null) {
            return;
        }
        float inset = inset();
        float cy = getHeight() / 2f;
        barPaint.setShader(new LinearGradient(inset, 0, getWidth() - inset, 0,
                colorAt(0f), colorAt(1f), Shader.TileMode.CLAMP));
        barPaint.setStrokeWidth(getHeight() / 4f);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(inset, cy, getWidth() - inset, cy, barPaint);

        float position = position();
        float x = inset + position * (getWidth() - 2 * inset);
        thumbPaint.setColor(colorAt(position));
        canvas.drawCircle(x, cy, inset * 0.7f, thumbPaint);
        canvas.drawCircle(x, cy, inset * 0.7f, ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picker == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float inset = inset();
                float position = (event.getX() - inset) / Math.max(1f, getWidth() - 2 * inset);
                moveTo(Math.max(0f, Math.min(1f, position)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }
}
