// Stand-in for media3's DASH segment index (segment numbers, times and URIs).
package segment;

import manifest.UriRange;

public interface SegmentIndex {
    long getUnknownTime(long periodDurationUs, long nowUnixTimeUs);

    UriRange getMediaChunk(long segmentNum);

    boolean isEnabled();

    long getOffset(long timeUs, long periodDurationUs);

    long getLatency();

    long adjustTimestamp(long segmentNum, long periodDurationUs);

    long getPosition(long segmentNum);

    long getTimeScale(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentCount(long periodDurationUs);

    long getSeekOffset(long periodDurationUs, long nowUnixTimeUs);
}
