// Stand-in for the support library's media controller of API 29 and up: keeps the token of the session it controls.
package android.support.v4.media.session;

import android.content.Context;

public final class g_2 {
    public final MediaSessionCompat$Token token;

    public g_2(Context context, MediaSessionCompat$Token token) {
        this.token = token;
    }
}
