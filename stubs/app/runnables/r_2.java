// Stand-in for media3's MediaCodecVideoRenderer as the frame-rate estimate sees it: release control e1,
// codec input format d0 and the codec operating rate (-1 when unknown).
package app.runnables;

public final class r_2 {
    public final G_2 e1 = new G_2();
    public W.s_2 d0;
    public float codecOperatingRate = -1f;

    /** The estimated frame rate, or else the format's, times the playback speed. */
    public void D0(W.s_2 format) {
        float rate = e1.b.f != -1f ? e1.b.f : format == null ? -1f : format.B;
        codecOperatingRate = rate == -1f ? -1f : rate * e1.playbackSpeed;
    }
}
