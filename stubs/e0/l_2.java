// Stand-in for media3's ExoPlaybackException.
package e0;

public final class l_2 extends Exception {
    public l_2(Throwable cause) {
        super(cause);
    }
}
