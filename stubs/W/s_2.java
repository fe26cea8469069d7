// Stand-in for media3's Format: the video width w, height x and frame rate B (-1 when unknown).
package W;

public final class s_2 {
    public final int w;
    public final int x;
    public final float B;

    public s_2(r_2 builder) {
        this.w = builder.w;
        this.x = builder.x;
        this.B = builder.B;
    }
}
