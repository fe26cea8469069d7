// Stand-in for the Cast SDK's cast session internals: connection is its client once connect() made
// it, and results holds the answer task of each launch or join call.
package app.session;

import castclient.CastClientImpl;

import java.util.HashMap;

import tasks.PendingResult;

public final class SessionController {
    public Object owner;
    public CastClientImpl connection;
    public final HashMap<String, PendingResult> results = new HashMap<>();

    public void connect() {
        connection = new CastClientImpl();
    }

    public void onTaskResult(String method, PendingResult task) {
        results.put(method, task);
    }
}
