// Stand-in for Play services' Wearable: the Data and Node APIs of the in-process link, and the Api a
// client adds to reach them.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class Wearable {
    public static final DataApi DataApi = new DataApi();
    public static final NodeApi NodeApi = new NodeApi();
    public static final Api API = new Api("Wearable.API");

    private Wearable() {
    }
}
