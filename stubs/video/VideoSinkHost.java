// Stand-in for media3's SingleInputVideoGraph as its frame processor's listener sees it: the graph's
// events go to listener on executor; it keeps whether a frame at time 0 was seen and the last frame time.
package video;

import common.FrameListener;

import java.util.concurrent.Executor;

public final class VideoSinkHost {
    public final Executor executor;
    public final FrameListener listener;
    public boolean zeroTimestampSeen;
    public long lastTimestamp = -9223372036854775807L;

    public VideoSinkHost(Executor executor, FrameListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Forgets the frames seen. */
    public void reset() {
        zeroTimestampSeen = false;
        lastTimestamp = -9223372036854775807L;
    }
}
