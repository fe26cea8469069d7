// Stand-in for the Cast SDK's binder callback of a one-way call.
package binder;

import android.os.Binder;

public final class StubCallback extends Binder {
}
