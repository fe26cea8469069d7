// Stand-in for the Cast SDK's analytics features.
package com.google.android.gms.internal.cast;

public enum H0_2 {
    CAST_CONTEXT
}
