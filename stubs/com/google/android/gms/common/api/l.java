// Stand-in for GoogleApiClient.Builder under its obfuscated name.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class l {
    private final List<m> connectionCallbacks = new ArrayList<>();

    public l(Context context) {
    }

    /** addApi */
    public l a(Api api) {
        return this;
    }

    /** addConnectionCallbacks */
    public l a(m callbacks) {
        connectionCallbacks.add(callbacks);
        return this;
    }

    /** addOnConnectionFailedListener: the in-process link never fails. */
    public l a(n listener) {
        return this;
    }

    /** build */
    public k b() {
        return new k(connectionCallbacks);
    }
}
