// Stand-in for the Cast SDK's cast API client: runs calls against its connected client and keeps
// the flags the Cast service hands out.
package castclient;

import android.os.Bundle;

import support.CallBuilder;

import tasks.PendingResult;

public final class CastClient {
    public final Bundle flags = new Bundle();
    public final CastClientImpl client = new CastClientImpl();

    public PendingResult execute(int method, CallBuilder call) {
        L2.i source = new L2.i();
        call.call.onConnectionEstablished(client, source);
        return source.a;
    }
}
