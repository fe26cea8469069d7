// Stand-in for the video graph's output size callback (kind 0): tells the graph's listener the new size.
package video;

import app.media.bridge.MultiAdapter;

public final class SizeTask implements Runnable {
    public final MultiAdapter adapter;
    public final int width;
    public final int height;
    public final int kind;

    public SizeTask(MultiAdapter adapter, int width, int height, int kind) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoSinkHost) adapter.getTarget()).listener.onOutputSizeChanged(width, height);
    }
}
