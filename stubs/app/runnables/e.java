// Stand-in for a shrinker-merged media3 callback: kind 0 tells the video sink's listener a frame is
// available, kind 27 tells an audio sink listener its track was released.
package app.runnables;

public final class e implements Runnable {
    public final int kind;
    public final Object q;

    public e(int kind, Object q) {
        this.kind = kind;
        this.q = q;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((VideoSinkImpl) q).renderListener.d();
                break;
            default:
                ((Z.u_2) q).onAudioTrackReleased();
        }
    }
}
