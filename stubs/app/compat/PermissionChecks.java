// Stand-in for androidx.core's permission check (ContextCompat.checkSelfPermission).
package app.compat;

import android.content.Context;
import android.os.Process;

public final class PermissionChecks {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
