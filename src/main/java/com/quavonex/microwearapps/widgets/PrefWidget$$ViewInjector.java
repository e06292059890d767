package com.quavonex.microwearapps.widgets;

import android.widget.RadioGroup;

import com.quavonex.microwearapps.illusion.R;

/**
 * Binds the radio group after the base widget's own views.
 */
public class PrefWidget$$ViewInjector {
  public static void inject(a.d finder, final PrefWidget target, Object source) {
    BasePrefWidget$$ViewInjector.inject(finder, target, source);

    // Needs R.id.options_container inside the inflated content layout.
    target.radioGroup = (RadioGroup) finder.a(source, R.id.options_container, "field 'optionsContainer'");
  }

  public static void reset(PrefWidget target) {
    BasePrefWidget$$ViewInjector.reset(target);

    // Clears the base fields first, then this class's own.
    target.radioGroup = null;
  }
}
