package com.quavonex.microwearapps.widgets;

import android.view.View;

/**
 * Forwards a click on the colour area to CustomizeColorWidget.onClickColor.
 */
public class ColorClickListener implements View.OnClickListener {
  private final CustomizeColorWidget target;

  public ColorClickListener(final CustomizeColorWidget target) {
    this.target = target;
  }

  @Override
  public void onClick(final View v) {
    target.onClickColor(v);
  }
}
