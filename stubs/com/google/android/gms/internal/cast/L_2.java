// Stand-in for the Cast SDK's analytics request entry.
package com.google.android.gms.internal.cast;

public final class L_2 {
    public final String a;
    public long b;
    public int c;
    public long d;
    public long e;

    public L_2(String a) {
        this.a = a;
    }
}
