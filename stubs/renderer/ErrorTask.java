// Stand-in for a shrinker-merged audio event task; kind 5 reports an audio sink error to the player's
// analytics as event 1014.
package renderer;

import app.runnables.PlayerRelay;

public final class ErrorTask implements Runnable {
    public final PlayerRelay dispatcher;
    public final Exception error;
    public final int kind;

    public ErrorTask(PlayerRelay dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        f0.e analytics = dispatcher.owner.p.s;
        analytics.L(analytics.K(), 1014, error);
    }
}
