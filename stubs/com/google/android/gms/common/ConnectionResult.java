// Stand-in for Play services' ConnectionResult under its real name: the obfuscated a_2.
package com.google.android.gms.common;

public class ConnectionResult extends a_2 {
    public ConnectionResult(int errorCode) {
        super(errorCode);
    }
}
