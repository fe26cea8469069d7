// Stand-in for the Play Services OnCompleteListener as the bridge adapter implements it.
package shared;

public interface CompletionListener extends L2.d_2 {
    void onComplete(tasks.PendingResult result);

    default void o(L2.r_2 task) {
        onComplete(task);
    }
}
