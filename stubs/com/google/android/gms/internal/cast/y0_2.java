// Stand-in for the Cast SDK's analytics reporter: consent h, upload mode i, event transport g,
// bucket size e and status-code dictionaries f; k is whether client analytics is on.
package com.google.android.gms.internal.cast;

import android.content.Context;

import castclient.CastClient;

import session.CastSettings;

public final class y0_2 {
    public static boolean k;
    public K h;
    public int i;
    public Object g;
    public long e;
    public Object f;

    public y0_2(Context context, CastClient client, CastSettings settings, H_2 registry, q_2 discovery) {
    }
}
