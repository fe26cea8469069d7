// Stand-in for a work queue that holds its items until it has started.
package b4;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public final class d_2 {
    /** Set once the queue is shut; later items are dropped. */
    public boolean D;
    public final ArrayList<c_2> x = new ArrayList<>();
    /** The queue's slot, -1 until it starts. */
    public int A = -1;
    /** Released once the waiting items have run. */
    public Semaphore C;

    /** Runs the waiting items in order, then releases the semaphore. */
    public void e() {
        while (!x.isEmpty()) {
            x.remove(0).run();
        }
        if (C != null) {
            C.release();
            C = null;
        }
    }
}
