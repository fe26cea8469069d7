// Stand-in for Play Services' preconditions: c() asserts the caller is on the main thread.
package r2;

import android.os.Looper;

public final class q_2 {
    public static void c() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
