package com.quavonex.microwearapps.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

import java.util.Arrays;

/**
 * Base fields are bound first, then the address field, the coordinates and the lookup button,
 * whose click asks for the geocoding. The field and the button together are the controls that get
 * enabled and disabled.
 */
public class FixedLocationWidget$$ViewInjector {
  public static void inject(final a.d finder, final FixedLocationWidget target, final Object source) {
    BasePrefWidget$$ViewInjector.inject(finder, target, source);

    target.addressInput = (EditText) finder.a(source, R.id.et_address, "field 'addressInput'");
    target.coordinatesView = (TextView) finder.a(source, R.id.tv_coordinates, "field 'coordinatesView'");

    View view;

    view = finder.a(source, R.id.btn_geocode, "field 'progressButton' and method 'requestGeocode'");
    target.progressButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        target.requestGeocode();
      }
    });

    target.controls = Arrays.<View>asList(target.addressInput, target.progressButton);
  }

  public static void reset(final FixedLocationWidget target) {
    BasePrefWidget$$ViewInjector.reset(target);

    target.addressInput = null;
    target.coordinatesView = null;
    target.progressButton = null;
    target.controls = null;
  }
}
