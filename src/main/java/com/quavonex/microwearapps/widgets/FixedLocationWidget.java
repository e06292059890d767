/*
 * Preference widget for entering a fixed address and showing the coordinates it resolves to.
 * `requestGeocode` passes the widget and its address field to the `GeocodeRequestedListener`,
 * which must be set beforehand. The listener can then call `showCoordinates`, toggle the controls
 * with `setControlsEnabled`, or use the progress button.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

import java.util.List;
import java.util.Locale;

public class FixedLocationWidget extends BasePrefWidget {

  /**
   * Shared by all instances; `ButterKnife.apply` runs it on each view in `controls` with the
   * passed flag.
   */
  private static ButterKnife.Setter<View, Boolean> enabledFilter = new EnabledViewFilter();

  EditText addressInput;
  TextView coordinatesView;
  List<View> controls;
  Button progressButton;

  private GeocodeRequestedListener geocodeListener;

  public FixedLocationWidget(Context context) {
    this(context, null);
  }

  public FixedLocationWidget(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FixedLocationWidget(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Calls the listener directly, so `setGeocodeRequestedListener` has to run first.
   */
  void requestGeocode() {
    geocodeListener.onGeocodeRequested(this, addressInput);
  }

  public void showCoordinates(final double lat, final double lon) {
    // `Locale.ENGLISH` keeps a dot as the decimal separator, so 48.1234567, 11.5 shows as
    // "48.12346, 11.50000".
    coordinatesView.setText(String.format(Locale.ENGLISH, "%.5f, %.5f", lat, lon));
  }

  @Override
  public void inflateContent(final ViewGroup parent, final Context context) {
    // Unlike the color widget, this attaches the layout to `parent`, not to the widget itself.
    LayoutInflater.from(context).inflate(R.layout.layout_fixedlocationitem, parent, true);
  }

  public Button getProgressButton() {
    return progressButton;
  }

  public String getText() {
    return addressInput.getText().toString();
  }

  public void setControlsEnabled(boolean enabled) {
    // Applies the same enabled value to every view in the list, so an empty list changes nothing.
    ButterKnife.apply(controls, enabledFilter, enabled);
  }

  public void setEditTextContent(String content) {
    addressInput.setText(content);
  }

  public void setGeocodeRequestedListener(GeocodeRequestedListener listener) {
    this.geocodeListener = listener;
  }
}
