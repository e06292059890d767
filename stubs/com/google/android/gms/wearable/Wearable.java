// Stand-in for Play services' Wearable under its real name: the same Api as the obfuscated r.g.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class Wearable {
    public static final Api API = r.g;

    private Wearable() {
    }
}
