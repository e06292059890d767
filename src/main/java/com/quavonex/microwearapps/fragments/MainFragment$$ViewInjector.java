/*
 * Binds MainFragment's pager, its tab indicator and the two header images from the inflated main
 * layout, and reset nulls them again. Each lookup throws with the quoted name if its id is
 * missing.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.pager = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.indicator = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.headerSettings = finder.findRequiredView(source, R.id.header_settings, "field 'headerSettings'");
    target.headerCollection = finder.findRequiredView(source, R.id.header_collection, "field 'headerCollection'");
  }
  
  @Override
  public void reset(T target)
  {
    target.pager = null;
    target.indicator = null;
    target.headerSettings = null;
    target.headerCollection = null;
  }
}
