// Stand-in for the Cast SDK's notification action mode.
package runtime;

public final class ModeFlag {
    public final int mode;

    public ModeFlag(int mode) {
        this.mode = mode;
    }
}
