// Stand-in for the Play Services TaskCompletionSource as the Cast code names it (the source is L2.i).
package tasks;

public interface ResultSource {
    default void setResult(Object result) {
        ((L2.i) this).b(result);
    }
}
