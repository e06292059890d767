// Stand-in for the watch face's logging library: writes to android.util.Log.
package diagnostics.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "WatchFace";

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
