// Stand-in for the video graph's frame rate callback (kind 0): tells the graph's listener the new rate.
package video;

import app.media.bridge.MultiAdapter;

public final class RateTask implements Runnable {
    public final MultiAdapter adapter;
    public final float rate;
    public final int kind;

    public RateTask(MultiAdapter adapter, float rate, int kind) {
        this.adapter = adapter;
        this.rate = rate;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoSinkHost) adapter.getTarget()).listener.onOutputFrameRateChanged(rate);
    }
}
