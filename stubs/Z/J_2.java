// Stand-in for media3's system Clock.
package Z;

import android.os.SystemClock;

public final class J_2 {
    /** Milliseconds since boot. */
    public long a() {
        return SystemClock.elapsedRealtime();
    }
}
