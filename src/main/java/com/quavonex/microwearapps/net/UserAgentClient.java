/*
 * Wraps an `OkHttpClient` so every request it runs carries a User-Agent header. The header holds
 * the app name, version name and code, Android release and SDK level, and device name. The string
 * is built once in the constructor. `execute` replaces the caller's header with it and runs the
 * call synchronously on the calling thread.
 */
package com.quavonex.microwearapps.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.utils.DeviceInfo;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UncheckedIOException;

import timber.log.Timber;

public class UserAgentClient {
  protected final OkHttpClient client;
  /**
   * Stays null until the constructor calls `buildUserAgent`, and `execute` relies on it being set
   * by then.
   */
  private transient String userAgent = null;

  public UserAgentClient(final OkHttpClient client, final Context context) {
    this.client = client;

    buildUserAgent(context);
  }

  /**
   * Builds the string only while the field is null, then returns the cached value. If the package
   * lookup throws, it falls back to "-" and -1, giving for example "App: Name - - (-1) - Android:
   * ...".
   */
  private String buildUserAgent(final Context context) {
    if (null == userAgent) {
      String versionName = "-";
      int versionCode = -1;

      try {
        final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        versionName = info.versionName;
        versionCode = info.versionCode;
      } catch (final Throwable ignore) {
      }

      final String android = Build.VERSION.RELEASE;
      final int androidSDK = Build.VERSION.SDK_INT;
      final String deviceName = DeviceInfo.getDeviceName();

      userAgent = String.format("App: %s - %s (%d) - Android: %s (%d) - Device: %s",
          context.getString(R.string.app_name), versionName, versionCode, android, androidSDK, deviceName);
    }
    return userAgent;
  }

  public Response execute(final Request request) {
    Timber.d("performing Request to: %s", request.urlString());

    // Any User-Agent the caller set is dropped and replaced with the cached one. The builder copy
    // leaves the caller's `request` unchanged.
    final Request withUserAgent = request.newBuilder()
        .removeHeader("User-Agent")
        .header("User-Agent", userAgent)
        .build();

    // A failed call is thrown on as an UncheckedIOException around its IOException.
    try {
      return client.newCall(withUserAgent)
          .execute();
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
