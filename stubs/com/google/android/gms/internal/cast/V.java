// Stand-in for the Cast SDK's internal helpers: the status-to-reason code map, and new call
// callbacks.
package com.google.android.gms.internal.cast;

import android.os.Bundle;

import binder.StubCallback;

public final class V {
    /** Takes the map that flags carry under key; nothing here keeps it. */
    public static void h(String key, Bundle flags) {
    }

    public static StubCallback i() {
        return new StubCallback();
    }
}
