// Stand-in for media3's no-op executor (kind 0): listener tasks are dropped until a listener and its
// executor are set.
package app.runnables;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
    }
}
