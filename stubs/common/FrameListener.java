// Stand-in for media3's sink listeners: the video sink host's frame, size, seek and error callbacks
// and the audio sink's error callback.
package common;

public interface FrameListener {
    void dispatchAction(W.j0_2 error);

    void setVolume(float volume);

    void onSeek(long offset, boolean isRelative);

    void scheduleRelease();

    void resetPlayer();

    void onTrackChanged(int width, int height);

    void reportSinkError(Exception e);
}
