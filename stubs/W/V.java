// Stand-in for a media3 constant an edited media item starts from.
package W;

public final class V {
    public static final V p = new V();
}
