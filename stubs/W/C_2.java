// Stand-in for media3's MediaItem.LocalConfiguration.
package W;

import android.net.Uri;

import java.util.List;

public final class C_2 {
    public final Uri uri;
    /** Image duration in milliseconds. */
    public final long e;

    public C_2(Uri uri, String mimeType, Object drm, List<Object> streamKeys, List<Object> subtitles, long e) {
        this.uri = uri;
        this.e = e;
    }
}
