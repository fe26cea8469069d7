// Stand-in for the Cast SDK's holder of a session's callback.
package app.delegates;

public final class DelegateHolder {
    public Object callback;
}
