// Stand-in for the Cast SDK's parcel helpers.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;

public final class F_2 {
    public static void c(Parcel parcel, Object value) {
        parcel.writeValue(value);
    }

    public static void b(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
