// Stand-in for the Cast SDK's artwork loader: keeps the bitmap it was handed and counts the
// refreshes asked of it.
package artwork;

import android.graphics.Bitmap;

import castclient.CastLogger;

public final class ArtworkLoader {
    public static final CastLogger LOG = new CastLogger("ImageHints");
    public Bitmap bitmap;
    public int refreshes;

    public void deliver(int kind, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void refresh() {
        refreshes++;
    }
}
