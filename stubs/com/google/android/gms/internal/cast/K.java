// Stand-in for the Cast SDK's analytics consent: how long to wait for it.
package com.google.android.gms.internal.cast;

import android.content.Context;

public final class K {
    public final long timeoutSeconds;

    public K(Context context, long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
