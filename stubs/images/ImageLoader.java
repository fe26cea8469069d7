// Stand-in for the Cast SDK's image fetch: keeps the bitmap it was handed.
package images;

import android.graphics.Bitmap;

public final class ImageLoader {
    public Bitmap bitmap;

    public void dispatch(int kind, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
