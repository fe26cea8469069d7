// Stand-in for the Play Services TaskExecutors as the Cast code names it.
package tasks;

public final class TaskExecutors {
    public static final java.util.concurrent.Executor MAIN = L2.j_2.a;
}
