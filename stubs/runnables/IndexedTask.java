// Stand-in for a shrinker-merged media3 runnable; kind 21 tells the video graph's listener the graph
// has ended (adapter's target is the graph).
package runnables;

import app.media.bridge.MultiAdapter;

import video.VideoSinkHost;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final MultiAdapter adapter;

    public IndexedTask(int kind, MultiAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((VideoSinkHost) adapter.getTarget()).listener.onEnded();
    }
}
