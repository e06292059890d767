// Stand-in for HoloColorPicker's SaturationBar: sets the saturation of its picker's colour, from
// grey (left) to full colour (right).
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Has no saturation listener or public setter, unlike the library's SaturationBar.
 */
public class SaturationBar extends ColorBar {
    public SaturationBar(Context context) {
        this(context, null);
    }

    public SaturationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float position() {
        return picker.saturation();
    }

    @Override
    void moveTo(float position) {
        picker.setSaturation(position);
    }

    @Override
    int colorAt(float position) {
        return Color.HSVToColor(new float[] {picker.hue(), position, picker.value()});
    }
}
