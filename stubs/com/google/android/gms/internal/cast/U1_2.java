// Stand-in for the Cast SDK's client analytics: one instance once enabled.
package com.google.android.gms.internal.cast;

public final class U1_2 {
    public static U1_2 a;
}
