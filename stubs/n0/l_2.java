// Stand-in for media3's MediaCodecDecoderException: b is the codec it came from.
package n0;

public class l_2 extends Exception {
    public final n_2 b;

    public l_2(Throwable cause, n_2 b) {
        super(cause);
        this.b = b;
    }
}
