// Stand-in for media3's skip silence enabled changed event (sent to player listeners as event 23).
package app.player;

public final class EnabledChangedEvent {
    public final boolean enabled;

    public EnabledChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
