package com.quavonex.microwearapps.widgets;

import android.widget.EditText;

/**
 * Told when the user asks a FixedLocationWidget to look up the address typed in its field.
 */
public interface GeocodeRequestedListener {
    /**
     * The widget is passed so one listener can tell which of several widgets asked.
     */
    void onGeocodeRequested(FixedLocationWidget widget, EditText editText);
}
