// Stand-in for the Cast SDK's session analytics log.
package com.google.android.gms.internal.cast;

public final class k2_2 {
    public final a_2 p = new a_2();
}
