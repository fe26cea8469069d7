// Stand-in for the video graph's frame callback (kind 0): tells the graph's listener a frame at time
// offset is available.
package video;

import app.media.bridge.MultiAdapter;

public final class FrameTask implements Runnable {
    public final MultiAdapter adapter;
    public final long offset;
    public final boolean isRelative;
    public final int kind;

    public FrameTask(MultiAdapter adapter, long offset, boolean isRelative, int kind) {
        this.adapter = adapter;
        this.offset = offset;
        this.isRelative = isRelative;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoSinkHost) adapter.getTarget()).listener.onSeek(offset, isRelative);
    }
}
