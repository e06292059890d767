package com.quavonex.microwearapps.widgets;

import android.widget.ImageView;

import com.quavonex.microwearapps.illusion.R;

/**
 * Binds the device frame and the preview image placed on its screen.
 */
public class PreviewWidget$$ViewInjector {
  public static void inject(a.d finder, final PreviewWidget target, Object source) {
    target.shapeImageView = (ImageView) finder.a(source, R.id.iv_shape, "field 'shapeImageView'");
    target.previewImageView = (ImageView) finder.a(source, R.id.iv_preview, "field 'previewImageView'");
  }

  public static void reset(PreviewWidget target) {
    target.shapeImageView = null;
    target.previewImageView = null;
  }
}
