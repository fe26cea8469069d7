// Stand-in for media3's ExoPlayerImpl as its renderer callbacks see it: video size d0, video format P,
// skip-silence flag, player listeners m, analytics collector s, decoder event listeners G, and the
// current timeline and period uid.
package e0;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class D_2 {
    public W.q0_2 d0;
    public W.s_2 P;
    public boolean enabled;
    public final Z.ListenerSet m = new Z.ListenerSet();
    public final f0.e s = new f0.e(this);
    public final CopyOnWriteArrayList<Consumer<Object>> G = new CopyOnWriteArrayList<>();
    public Object timeline;
    public Object currentPeriodUid;

    /** The current timeline. */
    public Object s() {
        return timeline;
    }
}
