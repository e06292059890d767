// Stand-in for HoloColorPicker's ValueBar: sets the value (brightness) of its picker's colour, from
// black (left) to full brightness (right).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Has no value listener or public setter, unlike the library's ValueBar.
 */
public class ValueBar extends ColorBar {
    public ValueBar(Context context) {
        this(context, null);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float position() {
        return picker.value();
    }

    @Override
    void moveTo(float position) {
        picker.setValue(position);
    }

    @Override
    int colorAt(float position) {
        return Color.HSVToColor(new float[] {picker.hue(), picker.saturation(), position});
    }
}
