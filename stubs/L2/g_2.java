// Stand-in for the Play Services RuntimeExecutionException.
package L2;

public final class g_2 extends RuntimeException {
    public g_2(Throwable cause) {
        super(cause);
    }
}
