// Stand-in for the Cast SDK's analytics event recorder: the events d of session h.
package com.google.android.gms.internal.cast;

import java.util.ArrayList;

public final class a_2 {
    public final ArrayList<M_2> d = new ArrayList<>();
    public long h;

    /** The recorder of the current session. */
    public a_2 A() {
        return this;
    }
}
