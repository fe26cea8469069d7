// Stand-in for media3's MediaItem.RequestMetadata.
package W;

public final class D_2 {
    public static final D_2 a = new D_2();
}
