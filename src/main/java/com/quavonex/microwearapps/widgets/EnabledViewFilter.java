package com.quavonex.microwearapps.widgets;

import android.view.View;

/**
 * Setter that enables or disables each view it is applied to.
 */
public class EnabledViewFilter implements a.h<View, Boolean> {

  @Override
  public void a(final View view, final Boolean enabled, final int index) {
    view.setEnabled(enabled);
  }
}
