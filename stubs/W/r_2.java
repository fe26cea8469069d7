// Stand-in for media3's Format.Builder: every value starts unknown (-1).
package W;

public final class r_2 {
    public int w = -1;
    public int x = -1;
    public float B = -1f;
}
