// Stand-in for media3's TrackGroupArray.
package source;

import common.TrackGroupInfo;

public final class TrackGroupList {
    public final int length;
    public final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo[] groups) {
        // Keeps the caller's array itself, where media3 copies the groups into an immutable list.
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
