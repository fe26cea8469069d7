// Stand-in for the video graph's frame callback (kind 0): tells the graph's listener a frame at
// presentationTimeUs is available.
package video;

import app.media.bridge.MultiAdapter;

public final class FrameTask implements Runnable {
    public final MultiAdapter adapter;
    public final long presentationTimeUs;
    public final boolean isRedrawnFrame;
    public final int kind;

    public FrameTask(MultiAdapter adapter, long presentationTimeUs, boolean isRedrawnFrame, int kind) {
        this.adapter = adapter;
        this.presentationTimeUs = presentationTimeUs;
        this.isRedrawnFrame = isRedrawnFrame;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoSinkHost) adapter.getTarget()).listener.onOutputFrameAvailableForRendering(presentationTimeUs, isRedrawnFrame);
    }
}
