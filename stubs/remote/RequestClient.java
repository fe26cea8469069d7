// Stand-in for the Cast SDK's media request: a pending result of the media client tracker that
// b() applies to the receiver.
package remote;

import com.google.android.gms.common.api.internal.BasePendingResult;

import h2.h_2;

public abstract class RequestClient extends BasePendingResult {
    public final h_2 tracker;

    public RequestClient(h_2 tracker) {
        this.tracker = tracker;
    }

    public abstract void b();
}
