// Stand-in for media3's VideoFrameRenderControl: queues frame times and releases them up to a position.
package app.runnables;

public final class O_2 {
    public final A3.e a;
    public final G_2 b;
    /** Sizes and stream start positions, keyed by the first frame time they apply to. */
    public final X0.f_2 d = new X0.f_2(1);
    public final X0.f_2 e = new X0.f_2(1);
    /** Queued frame times. */
    public final X0.g_2 f = new X0.g_2();
    public final FrameRateEstimator g;
    /** The size last reported. */
    public W.q0_2 h;
    /** Last frame time queued (i) and released (j), the end time (k), and the stream start position (m). */
    public long i = -9223372036854775807L;
    public long j = -9223372036854775807L;
    public long k = -9223372036854775807L;
    public long m;

    public O_2(A3.e a, G_2 b, H_2 c, FrameRateEstimator g) {
        this.a = a;
        this.b = b;
        this.g = g;
    }

    /** Releases queued frames in order until one has to wait. */
    public void a(long position, long elapsed) throws e0.l_2 {
        while (f.c > 0) {
            long time = f.e[f.a];
            Object start = e.g(time);
            if (start != null) {
                m = (Long) start;
                b.e(2);
            }
            int action = b.getFrameReleaseAction(time, position, m);
            if (action == 0) {
                return;
            }
            f.f();
            j = time;
            g.onFrameTimestamp(time * 1000L);
            if (action == 2) {
                a.dropFrame();
                continue;
            }
            Object size = d.g(time);
            if (size != null && size != h) {
                h = (W.q0_2) size;
                a.onVideoSizeChanged(h);
            }
            // The release time is simply the current time, while media3 adjusts it to the
            // display's vsync.
            a.renderFrame(System.nanoTime(), time, b.onFrameReleasedIsFirstFrame());
        }
    }
}
