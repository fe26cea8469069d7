// Stand-in for media3's TrackGroup: an id and the formats of its tracks.
package common;

public final class TrackGroupInfo {
    public final String id;
    public final W.s_2[] formats;

    public TrackGroupInfo(String id, W.s_2... formats) {
        this.id = id;
        // An empty array is accepted here; media3's TrackGroup rejects it.
        this.formats = formats;
    }
}
