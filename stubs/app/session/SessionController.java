// Stand-in for the Cast SDK's cast session internals: connection is its client once connect() made
// it; the answer task of each launch or join call is handed to it.
package app.session;

import castclient.CastClientImpl;

import tasks.PendingResult;

public final class SessionController {
    public Object owner;
    public CastClientImpl connection;

    public void connect() {
        connection = new CastClientImpl();
    }

    public void onTaskResult(String method, PendingResult task) {
    }
}
