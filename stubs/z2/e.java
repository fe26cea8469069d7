// Stand-in for androidx.core's ActivityCompat permission request and emoji2's default font config.
package z2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

public final class e {
    /** The chat the person has open, or null. */
    public static String d;

    public static void I(Activity activity, String[] permissions, int requestCode) {
        // Passes null or empty names on; ActivityCompat throws IllegalArgumentException for them.
        activity.requestPermissions(permissions, requestCode);
    }

    /** The emoji font store of the system app that provides the emoji font, or null when none does. */
    public static N.r_2 i(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new N.r_2(new N.q_2(context, provider.authority));
            }
        }
        return null;
    }
}
