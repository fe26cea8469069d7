// Stand-in for the Cast SDK's logger: a tag, and messages formatted from their arguments.
package castclient;

import android.util.Log;

import java.util.Locale;

public final class CastLogger {
    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }

    public void error(Throwable e, String message, Object... args) {
        Log.e(tag, format(message, args), e);
    }
}
