package com.quavonex.microwearapps.widgets;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

import java.util.Arrays;

/**
 * Base fields are bound first, then the address field, the coordinates and the lookup button,
 * whose click asks for the geocoding. The field and the button together are the controls that get
 * enabled and disabled.
 */
public class FixedLocationWidget$$ViewInjector<T extends FixedLocationWidget> extends BasePrefWidget$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    // The base injector binds its fields first, so they are already set when this widget's own
    // views are bound.
    super.inject(finder, target, source);

    target.addressInput = finder.findRequiredView(source, R.id.et_address, "field 'addressInput'");
    target.coordinatesView = finder.findRequiredView(source, R.id.tv_coordinates, "field 'coordinatesView'");

    View view;

    // One view is both the progressButton field and the click target, so the error description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_geocode, "field 'progressButton' and method 'requestGeocode'");
    target.progressButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        target.requestGeocode();
      }
    });

    // This must come after both views are bound. Built earlier, the list would hold nulls.
    target.controls = Arrays.<View>asList(target.addressInput, target.progressButton);
  }

  @Override
  public void reset(final T target) {
    super.reset(target);

    // reset clears every field that inject set, so the widget keeps no views after unbinding.
    target.addressInput = null;
    target.coordinatesView = null;
    target.progressButton = null;
    target.controls = null;
  }
}
