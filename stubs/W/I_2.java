// Stand-in for media3's MediaMetadata.
package W;

public final class I_2 {
    public static final I_2 C = new I_2();
}
