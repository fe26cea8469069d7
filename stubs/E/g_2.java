// Stand-in for androidx.core's content info (content handed to a view).
package E;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class g_2 {
    public final ClipData clip;
    /** Where it came from; 2 is the input method. */
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public g_2(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
