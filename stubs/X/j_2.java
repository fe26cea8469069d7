// Stand-in for emoji2's metadata loader callback; also media3's audio manager holder (a_3).
package X;

import android.media.AudioManager;

public abstract class j_2 {
    /** The audio manager, fetched once on a background thread. */
    public static AudioManager a_3;

    /** The font could not be loaded. */
    public abstract void D(Throwable failure);

    /** The font is loaded. */
    public abstract void onLoaded(Object font);
}
