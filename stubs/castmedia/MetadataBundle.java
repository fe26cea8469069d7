// Stand-in for the Cast SDK's media metadata: its values and images.
package castmedia;

import android.os.Bundle;

import images.RemoteImage;

import java.util.ArrayList;

public final class MetadataBundle {
    public final int type;
    public final Bundle extras = new Bundle();
    public final ArrayList<RemoteImage> images = new ArrayList<>();

    public MetadataBundle(int type) {
        this.type = type;
    }

    public static void checkKey(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
    }
}
