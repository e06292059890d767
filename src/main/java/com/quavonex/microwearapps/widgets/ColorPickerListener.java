package com.quavonex.microwearapps.widgets;

/**
 * Receives the taps of a CustomizeColorWidget: on the colour swatch and on the blending-mode
 * label.
 */
public interface ColorPickerListener {
    /**
     * Takes no arguments, so the receiver needs its own reference to the widget.
     */
    void showColorPicker();

    void showBlendingModeDialog();
}
