// Stand-in for media3's HlsMediaPeriod: its sample stream wrappers, the prepares still pending, the
// combined track groups and its period callback.
package hls;

import source.Loader;
import source.TrackGroupList;

public final class HlsPeriod implements Loader {
    public final StreamWrapper[] wrappers;
    public final Object callback;
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    public HlsPeriod(Object callback, StreamWrapper... wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
        this.pendingPrepareCount = wrappers.length;
    }
}
