// Stand-in for media3's image output (receives decoded bitmaps).
package o1;

import android.graphics.Bitmap;

public interface Z_2 {
    void b(Bitmap bitmap, W.s_2 format);
}
