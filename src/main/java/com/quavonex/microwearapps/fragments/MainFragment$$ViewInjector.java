package com.quavonex.microwearapps.fragments;

import a.d;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.quavonex.microwearapps.illusion.R;
import com.viewpagerindicator.TabPageIndicator;

/**
 * Binds the pager, the tab indicator and the two header images.
 */
public class MainFragment$$ViewInjector
{
  public static void inject(d finder, MainFragment target, Object source)
  {
    target.pager = ((ViewPager)finder.a(source, R.id.pager, "field 'pager'"));
    target.indicator = ((TabPageIndicator)finder.a(source, R.id.indicator, "field 'indicator'"));
    target.headerSettings = ((ImageView)finder.a(source, R.id.header_settings, "field 'headerSettings'"));
    target.headerCollection = ((ImageView)finder.a(source, R.id.header_collection, "field 'headerCollection'"));
  }
  
  /**
   * Clears the bound views.
   */
  public static void reset(MainFragment target)
  {
    target.pager = null;
    target.indicator = null;
    target.headerSettings = null;
    target.headerCollection = null;
  }
}
