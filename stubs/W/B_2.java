// Stand-in for media3's MediaItem.LiveConfiguration.
package W;

public final class B_2 {
    public B_2(A_2 builder) {
    }
}
