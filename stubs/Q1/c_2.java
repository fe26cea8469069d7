// Stand-in for the data transport's CCT backend: encoder holder a (its q is the t3.d_2 config) and
// read timeout g (ms); decorating an event adds the device's metadata.
package Q1;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class c_2 implements T1.h_2 {
    public final o1.x_2 a;
    public final int g;

    public c_2(o1.x_2 a, int g) {
        this.a = a;
        this.g = g;
    }

    public S1.h_2 a(S1.h_2 event) {
        HashMap<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("hardware", Build.HARDWARE);
        metadata.put("device", Build.DEVICE);
        metadata.put("product", Build.PRODUCT);
        metadata.put("manufacturer", Build.MANUFACTURER);
        metadata.put("fingerprint", Build.FINGERPRINT);
        metadata.put("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(event.eventMillis) / 1000));
        metadata.put("locale", Locale.getDefault().getLanguage());
        metadata.put("country", Locale.getDefault().getCountry());
        // The real backend also adds network type; this stub doesn't.
        return new S1.h_2(event.transportName, event.eventMillis, event.payload, metadata);
    }
}
