// Stand-in for Play services' ConnectionResult under its obfuscated name.
package com.google.android.gms.common;

public class a_2 {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public a_2(int errorCode) {
        this.errorCode = errorCode;
    }

    /** isSuccess */
    public boolean b() {
        return errorCode == SUCCESS;
    }

    /** getErrorCode */
    public int c() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
