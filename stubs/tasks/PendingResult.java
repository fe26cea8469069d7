// Stand-in for the Play Services Task as the Cast code names it (the task is L2.r_2).
package tasks;

public interface PendingResult {
    default L2.r_2 addSuccessListener(java.util.concurrent.Executor executor, L2.f_2 listener) {
        return ((L2.r_2) this).d(executor, listener);
    }
}
