// Stand-in for the Cast SDK's image fetch: takes the bitmap it was handed.
package images;

import android.graphics.Bitmap;

public final class ImageLoader {
    public void dispatch(int kind, Bitmap bitmap) {
    }
}
