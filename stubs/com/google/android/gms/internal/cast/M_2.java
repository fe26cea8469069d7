// Stand-in for the Cast SDK's analytics event of session f.
package com.google.android.gms.internal.cast;

public final class M_2 {
    public final L_2 a;
    public long f;

    public M_2(L_2 a) {
        this.a = a;
    }
}
