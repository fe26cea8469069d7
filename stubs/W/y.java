// Stand-in for media3's MediaItem.ClippingConfiguration.
package W;

public final class y {
    public final x_2 b;

    public y(x_2 b) {
        this.b = b;
    }

    public x_2 a() {
        return b;
    }
}
