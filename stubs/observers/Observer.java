// Stand-in for the Cast SDK's UI observer: kind 3 refreshes its artwork loader target.
package observers;

public final class Observer {
    public final int kind;
    public final Object target;

    public Observer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
