// Stand-in for media3's VideoFrameReleaseControl: decides when each queued frame is released.
package app.runnables;

import android.view.Surface;

public final class G_2 {
    public final N_2 b = new N_2();
    /** Started; and the first-frame state: 0 not rendered (only once started), 1 not rendered, 2 not rendered after a stream change, 3 rendered. */
    public boolean d;
    public int e;
    /** A frame time and the joining deadline, only ever reset to unset by callers; nothing reads them. */
    public long f = -9223372036854775807L;
    public long h = -9223372036854775807L;
    public float playbackSpeed = 1f;
    public Z.J_2 k;
    public boolean m;

    /**
     * 0 waits, 1 releases, 2 drops. An unrendered first frame goes out at once where its state allows;
     * later ones only while started, once the position reaches them, and dropped when over 30 ms late.
     */
    public int getFrameReleaseAction(long time, long position, long streamStart) {
        if (e == 1 || e == 0 && d || e == 2 && position >= streamStart) {
            return 1;
        }
        if (e != 3 || !d) {
            return 0;
        }
        // Unlike media3, this does not subtract the time elapsed since the position was read from
        // how early the frame is.
        long early = (long) ((time - position) / playbackSpeed);
        return early > 0 ? 0 : early < -30000 ? 2 : 1;
    }

    /** Marks a frame released; true if it is the first since the state was lowered. */
    public boolean onFrameReleasedIsFirstFrame() {
        boolean first = e != 3;
        e = 3;
        return first;
    }

    /** Ready once a frame is out; no joining deadline is ever set, so none keeps it ready. */
    public boolean b(boolean ready) {
        return ready && e == 3;
    }

    /** Enabled: true lets the first frame out before starting. */
    public void c(boolean releaseFirstFrameBeforeStarted) {
        e = releaseFirstFrameBeforeStarted ? 1 : 0;
    }

    public void d() {
        d = true;
        b.d = true;
        b.c(false);
    }

    /** A new stream: 0 releases its first frame at once, 1 once started, 2 once its start is reached. */
    public void e(int firstFrameRelease) {
        e = firstFrameRelease == 0 ? 1 : firstFrameRelease == 1 ? Math.min(e, 0) : 2;
    }

    public void f(Surface surface) {
        b.surface = surface;
        b.c(true);
        e = Math.min(e, 1);
    }

    public void g(float speed) {
        if (speed != playbackSpeed) {
            playbackSpeed = speed;
            b.playbackSpeed = speed;
            b.c(false);
        }
    }
}
