// Stand-in for media3's bitmap overlay: an overlay that hands the renderer one bitmap per frame.
package render;

import android.graphics.Bitmap;

public abstract class BitmapSource {
    public abstract Bitmap renderBitmap();
}
