// Stand-in for media3's ExoPlayerImpl.ComponentListener: p is its player.
package e0;

public final class y {
    public final D_2 p;

    public y(D_2 p) {
        this.p = p;
    }
}
