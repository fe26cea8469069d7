// Stand-in for media3's MP4 track as the track filter sees it: g is its sample MIME type.
package X0;

public final class y {
    public final String g;

    public y(String g) {
        this.g = g;
    }
}
