// Stand-in for media3's HlsSampleStreamWrapper: its track groups, readable once it is prepared.
package hls;

import com.google.common.base.Preconditions;

import source.TrackGroupList;

public final class StreamWrapper {
    public boolean prepared;
    public TrackGroupList trackGroups;

    public void assertPrepared() {
        Preconditions.checkState(prepared);
    }
}
