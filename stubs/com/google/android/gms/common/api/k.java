// Stand-in for Play services' GoogleApiClient under its obfuscated name. The only service here is
// the in-process Wearable link, so connecting always succeeds; callbacks come on the main thread.
package com.google.android.gms.common.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.a_2;

import java.util.List;

public class k {
    private final List<m> connectionCallbacks;
    private boolean connected;
    private boolean connecting;

    k(List<m> connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    /** connect: a disconnect before the connection is made cancels it. */
    public void b() {
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connecting && !connected) {
                connecting = false;
                connected = true;
                for (m callback : connectionCallbacks) {
                    callback.a((Bundle) null);
                }
            }
        });
    }

    /** blockingConnect */
    public a_2 c() {
        connected = true;
        return new a_2(a_2.SUCCESS);
    }

    /** disconnect */
    public void d() {
        connecting = false;
        connected = false;
    }

    /** isConnected */
    public boolean e() {
        return connected;
    }
}
