// Stand-in for Timber on the phone side, under its obfuscated name: writes to android.util.Log.
package c.a;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "Timber";

    private a_2() {
    }

    /** Timber.d */
    public static void a(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    /** Timber.e */
    public static void b(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /** Timber.e with a throwable */
    public static void a(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
