// Stand-in for media3's VideoFrameProcessingException.
package W;

public final class j0_2 extends Exception {
    public j0_2(String message) {
        super(message);
    }
}
