package com.quavonex.microwearapps.widgets;

import android.widget.ImageView;
import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

/**
 * Binds the card's child views by id; the layout must contain all four or lookup through the
 * finder fails.
 */
public class WatchfaceCardWidget$$ViewInjector {
  public static void inject(a.d finder, final WatchfaceCardWidget target, Object source) {

    // icon and title use framework ids, the other two app ids.
    target.icon = (ImageView) finder.a(source, android.R.id.icon, "field 'icon'");
    target.clippingViewGroup = (RoundedClippingViewGroup) finder.a(source, R.id.roundedclippingviewgroup, "field 'clippingViewGroup'");
    target.titleView = (TextView) finder.a(source, android.R.id.title, "field 'title'");
    target.freeRibbon = (ImageView) finder.a(source, R.id.ribbon_free, "field 'ribbonFree'");
  }

  /**
   * Nulls every bound view so the widget holds no references to them.
   */
  public static void reset(WatchfaceCardWidget target) {

    target.icon = null;
    target.clippingViewGroup = null;
    target.titleView = null;
    target.freeRibbon = null;
  }
}
