// Stand-in for the Cast SDK's discovery manager.
package com.google.android.gms.internal.cast;

public final class q_2 {
}
