// Stand-in for a shrinker-merged media3 runnable; kind 1 publishes value r of state handler q to the
// foreground, telling its listener when the value changed.
package Z;

import java.util.Objects;

public final class b_2 implements Runnable {
    public final Object q;
    public final Object r;
    public final int kind;

    public b_2(Object q, Object r, int kind) {
        this.q = q;
        this.r = r;
        this.kind = kind;
    }

    @Override
    public void run() {
        c_2 state = (c_2) q;
        Object old = state.foregroundState;
        state.foregroundState = r;
        if (!Objects.equals(old, r)) {
            state.onStateChanged.accept(old, r);
        }
    }
}
