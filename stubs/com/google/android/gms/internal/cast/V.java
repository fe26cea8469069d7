// Stand-in for the Cast SDK's internal helpers: the status-to-reason code map a, and new call
// callbacks.
package com.google.android.gms.internal.cast;

import android.os.Bundle;

import binder.StubCallback;

public final class V {
    public static Bundle a;

    /** Keeps the map that flags carry under key, if they carry one. */
    public static void h(String key, Bundle flags) {
        Bundle map = flags.getBundle(key);
        if (map != null) {
            a = map;
        }
    }

    public static StubCallback i() {
        return new StubCallback();
    }
}
