// Stand-in for media3's MediaItem.ClippingProperties.
package W;

public final class z_2 {
    /** Clip start and end in microseconds. */
    public final long startPositionUs, endPositionUs;

    public z_2(x_2 c) {
        startPositionUs = c.a;
        endPositionUs = c.b;
    }
}
