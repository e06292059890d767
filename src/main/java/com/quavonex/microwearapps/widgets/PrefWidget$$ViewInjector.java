/*
 * Binds and clears PrefWidget's radio group after delegating to the parent injector for the
 * inherited fields.
 */
package com.quavonex.microwearapps.widgets;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class PrefWidget$$ViewInjector<T extends PrefWidget> extends BasePrefWidget$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    target.radioGroup = finder.findRequiredView(source, R.id.options_container, "field 'radioGroup'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Clears the reference so the widget no longer holds the view.
    target.radioGroup = null;
  }
}
