// Stand-in for GoogleApiClient.OnConnectionFailedListener under its obfuscated name.
package com.google.android.gms.common.api;

public interface n {
    /** onConnectionFailed */
    void a(com.google.android.gms.common.a_2 result);
}
