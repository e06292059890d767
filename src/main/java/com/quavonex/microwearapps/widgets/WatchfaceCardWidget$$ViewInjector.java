/*
 * Binds WatchfaceCardWidget's four view fields by id from the inflated card and nulls them on
 * reset. Each lookup is required and fails with the quoted field name if the id is absent.
 */
package com.quavonex.microwearapps.widgets;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class WatchfaceCardWidget$$ViewInjector<T extends WatchfaceCardWidget> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {

    target.icon = finder.findRequiredView(source, android.R.id.icon, "field 'icon'");
    target.clippingViewGroup = finder.findRequiredView(source, R.id.roundedclippingviewgroup, "field 'clippingViewGroup'");
    target.titleView = finder.findRequiredView(source, android.R.id.title, "field 'titleView'");
    target.freeRibbon = finder.findRequiredView(source, R.id.ribbon_free, "field 'freeRibbon'");
  }

  @Override
  public void reset(T target) {

    // Resetting drops every view reference that the inject step set.
    target.icon = null;
    target.clippingViewGroup = null;
    target.titleView = null;
    target.freeRibbon = null;
  }
}
