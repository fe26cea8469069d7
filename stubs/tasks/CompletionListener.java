// Stand-in for the Play Services OnCompleteListener as the Cast adapter implements it.
package tasks;

public interface CompletionListener extends L2.d_2 {
    void launchApplication(PendingResult result);

    default void o(L2.r_2 task) {
        launchApplication(task);
    }
}
