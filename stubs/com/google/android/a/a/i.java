// Stand-in for the licensing library's LicenseChecker under its obfuscated name. The licence server
// can't be had, and its stand-in always refuses: checkAccess answers dontAllow(NOT_LICENSED) on the
// main thread, after the caller returns. No key is read and nothing can pass the check.
package com.google.android.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public i(Context context, q policy, String encodedPublicKey) {
    }

    /** checkAccess */
    public void a(final LicenseCheckerCallback callback) {
        // The library answers on a background thread, not the main one.
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.dontAllow(q.NOT_LICENSED);
            }
        });
    }

    /** onDestroy: answers not yet given are dropped. */
    public void a() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
