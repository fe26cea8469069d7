// Stand-in for a media3 queue of pending work that completes its controller once stopped and empty.
package playback;

import java.util.ArrayDeque;

public final class PlaybackQueue {
    public boolean stopRequested;
    public final ArrayDeque<Runnable> pendingItems = new ArrayDeque<>();
    public QueueController controller;

    /** Runs the pending items in order, then completes the controller if a stop was requested. */
    public void drainPending() {
        while (!pendingItems.isEmpty()) {
            pendingItems.poll().run();
        }
        if (stopRequested) {
            controller.complete();
        }
    }
}
