// Stand-in for media3's MediaItem.
package W;

public final class F_2 {
    public final z_2 a;
    public final C_2 b;

    public F_2(String id, z_2 a, C_2 b, B_2 live, I_2 metadata, D_2 request) {
        this.a = a;
        this.b = b;
    }
}
