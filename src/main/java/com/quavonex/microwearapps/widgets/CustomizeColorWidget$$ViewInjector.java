package com.quavonex.microwearapps.widgets;

import a.d;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

/**
 * Runs the base widget's bindings first, then binds this widget's own fields and click targets.
 */
public class CustomizeColorWidget$$ViewInjector {
  public static void inject(final d finder, final CustomizeColorWidget target, final Object source) {
    BasePrefWidget$$ViewInjector.inject(finder, target, source);

    target.colorView = (ImageView) finder.a(source, R.id.prefcolor, "field 'colorView'");
    target.blendingMode = (TextView) finder.a(source, R.id.blendingmode, "field 'blendingMode'");

    View view;

    // The click targets are the surrounding containers, not the swatch or the label, so the whole
    // row responds.
    view = finder.a(source, R.id.ll_colorwidget_color, "method 'onClickColor'");
    view.setOnClickListener(new ColorClickListener(target));

    view = finder.a(source, R.id.ll_colorwidget_blendingmode, "method 'onClickBlendingMode'");
    view.setOnClickListener(new BlendingModeClickListener(target));
  }

  /**
   * Also resets the base class fields, mirroring the order used in inject.
   */
  public static void reset(final CustomizeColorWidget target) {
    BasePrefWidget$$ViewInjector.reset(target);

    target.colorView = null;
    target.blendingMode = null;
  }
}
