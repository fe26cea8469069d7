// Stand-in for media3's MediaCodecInfo: a is the codec name.
package n0;

public final class n_2 {
    public final String a;

    public n_2(String a) {
        this.a = a;
    }
}
