// Stand-in for media3's video renderer event dispatcher: b is the player's component listener.
package app.runnables;

public final class S_2 {
    public final e0.y b;

    public S_2(e0.y b) {
        this.b = b;
    }
}
