// Stand-in for media3's DASH segment index (segment numbers, times and URIs).
package segment;

import manifest.UriRange;

public interface SegmentIndex {
    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    UriRange getSegmentUrl(long segmentNum);

    boolean isExplicit();

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getFirstSegmentNum();

    long getDurationUs(long segmentNum, long periodDurationUs);

    long getTimeUs(long segmentNum);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentCount(long periodDurationUs);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);
}
