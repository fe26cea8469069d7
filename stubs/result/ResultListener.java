// Stand-in for the Cast SDK's pending result callback.
package result;

public interface ResultListener {
    void onResult(OperationResult result);
}
