// Stand-in for the Cast SDK's join call of a session: manager is the session it reports to.
package castsession;

public final class SessionHolder {
    public Object manager;
}
