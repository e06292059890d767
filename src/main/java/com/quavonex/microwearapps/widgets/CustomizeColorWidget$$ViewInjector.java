/*
 * Extends the base widget's injector: the base fields are bound first, then the color swatch and
 * blending-mode label. Click listeners go on the two row containers, whose descriptions name
 * `onClickColor` and `onClickBlendingMode`. `reset` clears the base fields and then the two fields
 * set here.
 */
package com.quavonex.microwearapps.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class CustomizeColorWidget$$ViewInjector<T extends CustomizeColorWidget> extends BasePrefWidget$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    super.inject(finder, target, source);

    target.colorView = finder.findRequiredView(source, R.id.prefcolor, "field 'colorView'");
    target.blendingModeView = finder.findRequiredView(source, R.id.blendingmode, "field 'blendingModeView'");

    View view;

    // These containers are not stored in fields; they only get listeners, so `reset` has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ll_colorwidget_color, "method 'onClickColor'");
    view.setOnClickListener(new ColorClickListener(target));

    view = finder.findRequiredView(source, R.id.ll_colorwidget_blendingmode, "method 'onClickBlendingMode'");
    view.setOnClickListener(new BlendingModeClickListener(target));
  }

  @Override
  public void reset(final T target) {
    super.reset(target);

    target.colorView = null;
    target.blendingModeView = null;
  }
}
