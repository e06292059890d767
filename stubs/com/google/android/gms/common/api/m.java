// Stand-in for GoogleApiClient.ConnectionCallbacks under its obfuscated name.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface m {
    /** onConnected */
    void a(Bundle connectionHint);

    /** onConnectionSuspended */
    void a(int cause);
}
