package com.quavonex.microwearapps.widgets;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

/**
 * Binds the title shared by every preference row. The container is looked up by the widget
 * itself, before its content is inflated.
 */
public class BasePrefWidget$$ViewInjector<T extends BasePrefWidget> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the layout has no R.id.tv_preftitle, so a wrong row layout
    // fails at binding.
    target.titleView = finder.findRequiredView(source, R.id.tv_preftitle, "field 'titleView'");
  }

  @Override
  public void reset(T target) {
    // Drops the reference so the view is no longer held by the widget.
    target.titleView = null;
  }
}
