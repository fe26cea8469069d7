// Stand-in for the WebRTC plugin's method handler (posts its answers on the main thread).
package P4;

import android.os.Handler;

public final class u_2 {
    public final Handler u;

    public u_2(Handler u) {
        this.u = u;
    }
}
