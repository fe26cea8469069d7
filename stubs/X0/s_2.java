// Stand-in for media3's MP4 extractor as its track filter sees it: b holds its flags (0x400 drops
// image tracks).
package X0;

public final class s_2 {
    public final int b;

    public s_2(int b) {
        this.b = b;
    }
}
