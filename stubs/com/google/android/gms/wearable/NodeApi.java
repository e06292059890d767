// Stand-in for Play services' NodeApi: keeps the node listeners; peerDisconnected is what the device
// link does when the phone goes away.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NodeApi {
    private final List<q> listeners = new CopyOnWriteArrayList<>();

    NodeApi() {
    }

    /** addListener */
    public PendingResult<Status> a(k client, q listener) {
        listeners.add(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    /** removeListener */
    public PendingResult<Status> b(k client, q listener) {
        listeners.remove(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    /** A new device: no listeners. */
    public void clear() {
        listeners.clear();
    }

    /** The device link lost the peer: every listener hears onPeerDisconnected. */
    public void peerDisconnected(n peer) {
        for (q listener : listeners) {
            listener.b(peer);
        }
    }
}
