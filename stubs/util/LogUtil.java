// Stand-in for media3's Log helper.
package util;

import android.util.Log;

public final class LogUtil {
    /**
     * Passes straight to android.util.Log, without media3's log-level filter.
     */
    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
