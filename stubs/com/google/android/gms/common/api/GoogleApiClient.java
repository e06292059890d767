// Stand-in for Play services' GoogleApiClient under its real name, as the settings screen writes it.
// It is the obfuscated client k, so the Data API takes it; the real-named Builder and listeners are
// adapted to k's. Connecting always succeeds (the only service is the in-process Wearable link).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient extends k {
    GoogleApiClient(List<m> connectionCallbacks) {
        super(connectionCallbacks);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final List<m> connectionCallbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        /** addConnectionCallbacks */
        public Builder a(final ConnectionCallbacks callbacks) {
            connectionCallbacks.add(new m() {
                @Override
                public void a(Bundle connectionHint) {
                    callbacks.onConnected(connectionHint);
                }

                @Override
                public void a(int cause) {
                    callbacks.onConnectionSuspended(cause);
                }
            });
            return this;
        }

        /** addOnConnectionFailedListener: the in-process link never fails. */
        public Builder a(OnConnectionFailedListener listener) {
            return this;
        }

        /** addApi */
        public Builder a(Api api) {
            return this;
        }

        /** build */
        public GoogleApiClient b() {
            return new GoogleApiClient(connectionCallbacks);
        }
    }
}
