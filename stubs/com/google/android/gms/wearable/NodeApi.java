// Stand-in for Play services' NodeApi: keeps the node listeners; peerDisconnected is what the device
// link does when the phone goes away.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NodeApi {
    private final List<NodeListener> listeners = new CopyOnWriteArrayList<>();

    NodeApi() {
    }

    public PendingResult<Status> addListener(GoogleApiClient client, NodeListener listener) {
        // The client argument is ignored. The listener is added at once and success is returned.
        listeners.add(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, NodeListener listener) {
        listeners.remove(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    /** A new device: no listeners. */
    public void clear() {
        listeners.clear();
    }

    /** The device link lost the peer: every listener hears onPeerDisconnected. */
    public void peerDisconnected(Node peer) {
        for (NodeListener listener : listeners) {
            listener.onPeerDisconnected(peer);
        }
    }

    public interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }
}
