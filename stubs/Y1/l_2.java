// Stand-in for the data transport's work initializer: the event store b and the work scheduler c.
package Y1;

public final class l_2 {
    public final Z1.g_2 b;
    public final scheduling.TaskTracker c;

    public l_2(Z1.g_2 b, scheduling.TaskTracker c) {
        this.b = b;
        this.c = c;
    }
}
