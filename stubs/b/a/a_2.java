// Stand-in for Timber on the watch side, under its obfuscated name: writes to android.util.Log.
package b.a;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "Timber";

    private a_2() {
    }

    /** Timber.d */
    public static void a(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    /** Timber.e */
    public static void b(String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
