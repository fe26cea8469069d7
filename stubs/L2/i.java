// Stand-in for the Play Services TaskCompletionSource: completes its task `a`.
package L2;

public final class i implements tasks.ResultSource {
    public final r_2 a = new r_2();

    public void b(Object result) {
        if (!a.h(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public void a(Exception failure) {
        if (!a.h(null, failure)) throw new IllegalStateException("Task is already complete");
    }

    // Sets the result unless the task is already complete.
    public boolean d(Object result) {
        return a.h(result, null);
    }
}
