// Stand-in for media3's MediaItem.LiveConfiguration.Builder.
package W;

public final class A_2 {
}
