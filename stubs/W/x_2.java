// Stand-in for media3's MediaItem.ClippingConfiguration.Builder.
package W;

public final class x_2 {
    /** Clip start and end in microseconds. */
    public long a, b;
}
