// Stand-in for Play services' DataItem under its obfuscated name.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface g {
    /** getUri */
    Uri a();

    /** getData */
    byte[] b();
}
