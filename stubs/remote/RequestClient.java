// Stand-in for the Cast SDK's media request: a pending result of the remote media client that b()
// applies to the receiver.
package remote;

import com.google.android.gms.common.api.internal.BasePendingResult;

import h2.h_2;

public abstract class RequestClient extends BasePendingResult {
    public final h_2 client;

    public RequestClient(h_2 client) {
        this.client = client;
    }

    public abstract void b();
}
