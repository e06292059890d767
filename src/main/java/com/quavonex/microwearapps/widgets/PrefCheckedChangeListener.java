package com.quavonex.microwearapps.widgets;

import android.widget.RadioGroup;

/**
 * Hands the radio group's changes to the widget's PrefChangeListener, except the ones the widget
 * makes itself while restoring or setting its state.
 */
public class PrefCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  /**
   * The widget's flag and listener are read on each change, so a listener set later is still used.
   */
  private final PrefWidget widget;

  public PrefCheckedChangeListener(final PrefWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onCheckedChanged(final RadioGroup group, final int checkedId) {
    // A cleared group reports -1, which is no position to pass on.
    if (!widget.restoringState && widget.checkedChangeListener != null && checkedId != -1) {
      widget.checkedChangeListener.onPrefChanged(widget, group, checkedId);
    }
  }
}
