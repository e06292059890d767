package com.quavonex.microwearapps.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import c.a.a_2;

import com.b.a.ac;
import com.b.a.af;
import com.b.a.ak;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.utils.DeviceInfo;

/**
 * Wraps the HTTP client so every request carries this app's own User-Agent.
 */
public class UserAgentClient {
  protected final ac client;
  private transient String userAgent = null;

  public UserAgentClient(final ac client, final Context context) {
    this.client = client;

    // Built once in the constructor. execute reads the field directly and does not rebuild it.
    buildUserAgent(context);
  }

  private String buildUserAgent(final Context context) {
    if (null == userAgent) {
      String versionName = "-";
      int versionCode = -1;

      // Any failure keeps the placeholders "-" and -1, so a User-Agent string is still produced.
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

  public ak execute(final af request) {
    a_2.a("performing Request to: %s", request.c());

    // Removes any existing header first, so exactly one User-Agent value is sent.
    final af withUserAgent = request.g()
        .b("User-Agent")
        .b("User-Agent", userAgent)
        .b();

    return client.a(withUserAgent)
        .a();
  }
}
