// Stand-in for a name that Play services' obfuscation gave to two classes: on the watch it is
// NodeApi.NodeListener (a(n), b(n)); on the phone it is PutDataMapRequest (static a(String), a(),
// b()). One interface serves both; PutDataMapRequest is the implementation that a(String) returns.
package com.google.android.gms.wearable;

public interface q {
    /** PutDataMapRequest.create */
    static q a(String path) {
        return new PutDataMapRequest(path);
    }

    /** PutDataMapRequest.getDataMap */
    default j a() {
        throw new UnsupportedOperationException("Not a PutDataMapRequest");
    }

    /** PutDataMapRequest.asPutDataRequest */
    default PutDataRequest b() {
        throw new UnsupportedOperationException("Not a PutDataMapRequest");
    }

    /** NodeListener.onPeerConnected */
    void a(n peer);

    /** NodeListener.onPeerDisconnected */
    void b(n peer);
}
