// Stand-in for media3's VideoFrameReleaseHelper: keeps the frame rate it sets on the output surface.
package app.runnables;

import android.view.Surface;

public final class N_2 {
    /** The display helper while registered. */
    public J_2 c;
    public boolean d;
    /** The media frame rate, -1 when unknown, and the rate last set on the surface, 0 for none. */
    public float f = -1f;
    public float surfacePlaybackFrameRate;
    public Surface surface;
    /** The change-frame-rate strategy; Integer.MIN_VALUE turns it off. */
    public int i;
    public float playbackSpeed = 1f;

    public void a() {
        surfacePlaybackFrameRate = 0f;
    }

    public void b() {
    }

    /** Sets the media rate times the speed (0 when stopped or unknown) if it changed, or always when forced. */
    public void c(boolean force) {
        float rate = d && f != -1f ? f * playbackSpeed : 0f;
        if (surface != null && i != Integer.MIN_VALUE && (force || rate != surfacePlaybackFrameRate)) {
            // This only records the rate, while media3 also sets it on the output surface.
            surfacePlaybackFrameRate = rate;
        }
    }
}
