// Stand-in for androidx.core's content info builder before API 31: the clip in q, the source in r.
package E;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class e implements d_2 {
    public Object q;
    public int r;
    public Uri s;
    public Bundle t;

    @Override
    public void l(Uri linkUri) {
        s = linkUri;
    }

    @Override
    public void e(Bundle extras) {
        t = extras;
    }

    @Override
    public g_2 b() {
        return new g_2((ClipData) q, r, s, t);
    }
}
