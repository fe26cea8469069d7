// Stand-in for media3's audio sink listener, told when a released audio track is gone.
package Z;

public interface u_2 {
    void onAudioTrackReleased();
}
