/*
 * Injector for PreviewWidget: inject looks up both image views by id in the source and fails if
 * either is missing, and reset clears both fields.
 */
package com.quavonex.microwearapps.widgets;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

/**
 * Binds the device frame and the preview image placed on its screen.
 */
public class PreviewWidget$$ViewInjector<T extends PreviewWidget> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.shapeImageView = finder.findRequiredView(source, R.id.iv_shape, "field 'shapeImageView'");
    target.previewImageView = finder.findRequiredView(source, R.id.iv_preview, "field 'previewImageView'");
  }

  @Override
  public void reset(T target) {
    // Dropping the references means the views are no longer held once unbound.
    target.shapeImageView = null;
    target.previewImageView = null;
  }
}
