// Stand-in for media3's muxer factory: the sample MIME types the framework muxer writes.
package o1;

import java.util.List;

public final class a0_2 {
    public List<String> a(int trackType) {
        return trackType == 2 ? List.of("video/avc", "video/hevc", "video/mp4v-es", "video/3gpp")
                : trackType == 1 ? List.of("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb") : List.of();
    }
}
