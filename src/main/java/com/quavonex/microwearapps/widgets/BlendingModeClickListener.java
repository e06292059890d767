package com.quavonex.microwearapps.widgets;

import android.view.View;

/**
 * Forwards a click on the blending-mode area to CustomizeColorWidget.onClickBlendingMode.
 */
public class BlendingModeClickListener implements View.OnClickListener {
  private final CustomizeColorWidget target;

  public BlendingModeClickListener(final CustomizeColorWidget target) {
    // Holds the widget for as long as the view keeps this listener.
    this.target = target;
  }

  @Override
  public void onClick(final View v) {
    // The clicked view is passed on unchanged; the widget decides what to show.
    target.onClickBlendingMode(v);
  }
}
