// Stand-in for the Cast SDK's bitmap load callback.
package images;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
