// Stand-in for the Cast SDK's launch call of a session: client is the session it reports to.
package session;

public final class LaunchRequest {
    public Object client;
}
