// Stand-in for Firebase messaging's WakeLockHolder: completing a wakeful intent clears its mark.
package F3;

import android.content.Intent;

public final class K {
    public static void b(Intent intent) {
        intent.removeExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent");
    }
}
