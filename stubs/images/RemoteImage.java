// Stand-in for the Cast SDK's web image.
package images;

import android.net.Uri;

public final class RemoteImage {
    public final Uri url;
    public final int width, height;

    public RemoteImage(Uri url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
