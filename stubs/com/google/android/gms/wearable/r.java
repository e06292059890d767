// Stand-in for Play services' Wearable under its obfuscated name.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class r {
    /** Wearable.DataApi */
    public static final DataApi a = new DataApi();
    /** Wearable.NodeApi */
    public static final NodeApi c = new NodeApi();
    /** Wearable.API */
    public static final Api g = new Api("Wearable.API");

    private r() {
    }
}
