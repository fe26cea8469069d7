// Stand-in for the Cast SDK's flags call: answers the client's flags of the asked keys.
package castclient;

import android.os.Bundle;

import remote.RemoteCall;

import tasks.ResultSource;

public final class FlagsFetchCall implements RemoteCall {
    public final CastClient client;
    public final String[] keys;
    public final int kind;

    public FlagsFetchCall(CastClient client, String[] keys, int kind) {
        this.client = client;
        this.keys = keys;
        this.kind = kind;
    }

    @Override
    public void onConnectionEstablished(Object connected, Object result) {
        Bundle flags = new Bundle();
        for (String key : keys) {
            if (client.flags.containsKey(key)) {
                flags.putBundle(key, client.flags.getBundle(key));
            }
        }
        ((ResultSource) result).setResult(flags);
    }
}
