package com.quavonex.microwearapps.widgets;

import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

/**
 * Binds the title shared by every preference row. The container is looked up by the widget
 * itself, before its content is inflated.
 */
public class BasePrefWidget$$ViewInjector {
  public static void inject(a.d finder, final BasePrefWidget target, Object source) {
    target.titleView = (TextView) finder.a(source, R.id.tv_preftitle, "field 'titleView'");
  }

  public static void reset(BasePrefWidget target) {
    target.titleView = null;
  }
}
