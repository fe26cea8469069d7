// Stand-in for media3's DefaultAnalyticsCollector: g its player, d its media period queue tracker,
// and its listeners.
package f0;

import android.os.SystemClock;

public final class e {
    public final e0.D_2 g;
    public final F3.s_2 d = new F3.s_2();
    public final Z.ListenerSet listeners = new Z.ListenerSet();

    public e(e0.D_2 g) {
        this.g = g;
    }

    /** An event time for the period: now, in elapsed realtime milliseconds. */
    public a_2 I(u0.C_2 period) {
        return new a_2(SystemClock.elapsedRealtime(), period);
    }

    /** An event time for the reading period. */
    public a_2 K() {
        return I((u0.C_2) d.u);
    }

    public void L(a_2 time, int id, Object event) {
        listeners.f(id, event);
    }
}
