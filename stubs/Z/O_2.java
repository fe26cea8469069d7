// Stand-in for media3's Util: the device string read to initialise it, value clamping and ms to us.
package Z;

import android.os.Build;

public final class O_2 {
    public static final String a_3 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /** The value kept within [min, max]. */
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Milliseconds to microseconds; the unset and end-of-source markers stay as they are. */
    public static long T(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000L;
    }
}
