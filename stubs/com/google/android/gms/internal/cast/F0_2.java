// Stand-in for the Cast SDK's analytics event encoder: N turns an event into its upload payload.
package com.google.android.gms.internal.cast;

import java.util.function.Function;

public final class F0_2 {
    public static final Function<Object, byte[]> N = event -> String.valueOf(event).getBytes();
}
