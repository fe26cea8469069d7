// Stand-in for media3's audio renderer event dispatcher: owner is the player's component listener, and
// events are posted on handler (none when null).
package app.runnables;

import android.os.Handler;

public final class PlayerRelay {
    public final Handler handler;
    public final e0.y owner;

    public PlayerRelay(Handler handler, e0.y owner) {
        this.handler = handler;
        this.owner = owner;
    }
}
