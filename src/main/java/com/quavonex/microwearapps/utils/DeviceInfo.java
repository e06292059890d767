package com.quavonex.microwearapps.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * Describes the device the app runs on.
 */
public final class DeviceInfo {

  private DeviceInfo() {
  }

  /**
   * Manufacturer and model, for example "Acme Phone 5"; the manufacturer is left out when the
   * model already starts with it.
   */
  public static String getDeviceName() {
    final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    final String model = Build.MODEL == null ? "" : Build.MODEL;
    // The match ignores case, and an empty manufacturer matches every model. Example: "acme" and
    // "Acme Phone 5" give "Acme Phone 5"; "acme" and "X1" give "Acme X1".
    if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
      return capitalize(model);
    }
    return capitalize(manufacturer) + " " + model;
  }

  private static String capitalize(final String text) {
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    // Only the first character changes; the rest is kept as is.
    return Character.toUpperCase(text.charAt(0)) + text.substring(1);
  }
}
