// Stand-in for the WebRTC plugin's error answer posted to the main thread.
package P4;

import B4.k_2;

public final class s_2 implements Runnable {
    public final k_2 result;
    public final Throwable failure;
    public final int kind;

    public s_2(k_2 result, Throwable failure, int kind) {
        this.result = result;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.error("recording", failure.getMessage(), null);
    }
}
