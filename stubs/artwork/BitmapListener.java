// Stand-in for the Cast SDK's image fetch callback.
package artwork;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onThumbnailReady(Bitmap bitmap);
}
