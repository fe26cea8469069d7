// Stand-in for the Cast SDK's device registry.
package com.google.android.gms.internal.cast;

public final class H_2 {
}
