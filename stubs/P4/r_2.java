// Stand-in for the WebRTC plugin's success answer posted to the main thread.
package P4;

import B4.k_2;

public final class r_2 implements Runnable {
    public final k_2 result;
    public final int kind;

    public r_2(k_2 result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.success(null);
    }
}
