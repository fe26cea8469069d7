// Stand-in for media3's default frame metadata listener, which needs nothing from a frame.
package app.runnables;

public final class d_2 implements E_2 {
    @Override
    public void onVideoFrameAboutToBeRendered(long time, long releaseTimeNs, W.s_2 format) {
    }
}
