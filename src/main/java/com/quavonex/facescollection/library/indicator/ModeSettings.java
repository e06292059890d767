/*
 * Holds the text style for normal drawing and an optional ambient style; TextIndicator.draw uses
 * the normal one when the ambient style is null.
 */
package com.quavonex.facescollection.library.indicator;

public class ModeSettings {
    TextConfiguration normalMode;
    private TextConfiguration dimmedMode;

    public TextConfiguration getNormalMode() {
        return normalMode;
    }

    public TextConfiguration getDimmedMode() {
        return dimmedMode;
    }
}
