// Stand-in for the Play Services Task: a result or failure that listeners wait for.
package L2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class r_2 implements tasks.PendingResult {
    public final Object a = new Object();
    public final ArrayList<Runnable> b = new ArrayList<>();
    public boolean c, d;
    public Object e;
    public Exception f;

    // Runs the listener at once when complete, else when the task completes.
    void g(Executor executor, Runnable listener) {
        synchronized (a) {
            if (!c) {
                b.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public r_2 d(Executor executor, f_2 listener) {
        g(executor, () -> { if (f == null && !d) listener.b(e); });
        return this;
    }

    public r_2 c(Executor executor, e_2 listener) {
        g(executor, () -> { if (f != null) listener.e(f); });
        return this;
    }

    public r_2 a(d_2 listener) {
        g(j_2.a, () -> listener.o(this));
        return this;
    }

    // Completes the task once, then runs the listeners that were waiting; false if already complete.
    boolean h(Object result, Exception failure) {
        synchronized (a) {
            if (c) return false;
            c = true;
            e = result;
            f = failure;
        }
        for (Runnable listener : b) listener.run();
        b.clear();
        return true;
    }
}
