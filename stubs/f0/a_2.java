// Stand-in for media3's AnalyticsListener.EventTime: realtime a (ms) and media period b.
package f0;

public final class a_2 {
    public final long a;
    public final u0.C_2 b;

    public a_2(long a, u0.C_2 b) {
        this.a = a;
        this.b = b;
    }
}
