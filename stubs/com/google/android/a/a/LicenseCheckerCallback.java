// Stand-in for the licensing library's LicenseCheckerCallback (the project never names it). The
// checker here only ever refuses, so dontAllow is the one answer it gives.
package com.google.android.a.a;

public interface LicenseCheckerCallback {
    /** The app is not licensed; reason is q.NOT_LICENSED or q.RETRY. */
    void dontAllow(int reason);
}
