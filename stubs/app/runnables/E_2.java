// Stand-in for media3's VideoFrameMetadataListener: told of each frame about to be rendered.
package app.runnables;

public interface E_2 {
    void onVideoFrameAboutToBeRendered(long time, long releaseTimeNs, W.s_2 format);
}
