package com.quavonex.microwearapps.widgets;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Setter that enables or disables each view it is applied to.
 */
public class EnabledViewFilter implements ButterKnife.Setter<View, Boolean> {

  @Override
  public void set(final View view, final Boolean enabled, final int index) {
    // Every view it is applied to gets the same enabled state.
    view.setEnabled(enabled);
  }
}
