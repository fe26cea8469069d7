// Stand-in for the data transport's logging helpers: the tag, error and debug logs.
package k3;

import android.util.Log;

public final class b_2 {
    public static String X(String tag) {
        return "TRuntime." + tag;
    }

    public static void P(String tag, String message, Throwable error) {
        String name = X(tag);
        if (Log.isLoggable(name, Log.ERROR)) Log.e(name, message, error);
    }

    public static void F(String tag, String message, Object arg) {
        String name = X(tag);
        if (Log.isLoggable(name, Log.DEBUG)) Log.d(name, String.format(message, arg));
    }
}
