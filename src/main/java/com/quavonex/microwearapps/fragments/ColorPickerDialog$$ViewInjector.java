/*
 * Finds the hue picker and its saturation and value bars in the inflated colour-picker layout and
 * stores them on ColorPickerDialog; reset nulls all three. Each lookup throws with the quoted
 * field name if its id is absent from that layout.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class ColorPickerDialog$$ViewInjector<T extends ColorPickerDialog> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.colorPicker = finder.findRequiredView(source, R.id.cp_picker, "field 'colorPicker'");
    target.saturationBar = finder.findRequiredView(source, R.id.cp_saturationbar, "field 'saturationBar'");
    target.valueBar = finder.findRequiredView(source, R.id.cp_valuebar, "field 'valueBar'");
  }
  
  @Override
  public void reset(T target)
  {
    target.colorPicker = null;
    target.saturationBar = null;
    target.valueBar = null;
  }
}
