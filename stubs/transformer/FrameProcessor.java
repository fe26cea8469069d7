// Stand-in for media3's video frame processor input end.
package transformer;

public final class FrameProcessor {
    public boolean ended;

    public void signalEndOfStream() {
        ended = true;
    }
}
