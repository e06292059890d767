/*
 * Preference widget showing a color swatch and a blending-mode label. Both rows forward taps,
 * after haptic feedback, to a `ColorPickerListener`, which opens the picker or the mode dialog.
 * That listener comes from `setListener` and must be set before the first tap, because both
 * handlers call it directly. `setColor` and `setBlendingMode` update the displayed state.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

public class CustomizeColorWidget extends BasePrefWidget {

  ImageView colorView;

  TextView blendingModeView;

  private ColorPickerListener listener;

  public CustomizeColorWidget(Context context) {
    this(context, null);
  }

  public CustomizeColorWidget(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomizeColorWidget(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public void onClickColor(final View v) {
    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    listener.showColorPicker();
  }

  @Override
  public void inflateContent(final ViewGroup parent, final Context context) {
    // Inflates into this widget itself with attach true, not into `parent`.
    LayoutInflater.from(context).inflate(R.layout.layout_colorwidget, this, true);
  }

  public void onClickBlendingMode(final View v) {
    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    listener.showBlendingModeDialog();
  }

  /**
   * Returns the label exactly as shown, so a value passed to `setBlendingMode` reads back
   * unchanged.
   */
  public String getBlendingModeText() {
    return blendingModeView.getText().toString();
  }

  public void setBlendingMode(final String stringRep) {
    blendingModeView.setText(stringRep);
  }

  public void setColor(final int color) {
    // `SRC_ATOP` paints the color only where the swatch image already has pixels and keeps its
    // alpha, so the swatch keeps its shape. `invalidate` requests a redraw.
    colorView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    colorView.invalidate();
  }

  public void setListener(ColorPickerListener listener) {
    this.listener = listener;
  }
}
