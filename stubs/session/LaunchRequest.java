// Stand-in for the Cast SDK's launch call of a session: session is the controller it reports to.
package session;

public final class LaunchRequest {
    public Object session;
}
