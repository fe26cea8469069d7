// Stand-in for the support library's media controller of API below 29: keeps the token of the session it controls.
package android.support.v4.media.session;

import android.content.Context;

public final class f_2 {
    public final MediaSessionCompat$Token token;

    public f_2(Context context, MediaSessionCompat$Token token) {
        this.token = token;
    }
}
