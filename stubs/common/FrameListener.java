// Stand-in for media3's video frame processor and video graph listener (output size, frame rate,
// frame available, error, end), the video graph's reset of the frames seen, and the audio sink
// listener's error callback.
package common;

public interface FrameListener {
    void onError(W.j0_2 error);

    void onOutputFrameRateChanged(float frameRate);

    void onOutputFrameAvailableForRendering(long presentationTimeUs, boolean isRedrawnFrame);

    void onEnded();

    void resetPlayer();

    void onOutputSizeChanged(int width, int height);

    void onAudioSinkError(Exception e);
}
