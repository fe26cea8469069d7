// Stand-in for androidx.core's NotificationManagerCompat.
package u;

import android.app.NotificationManager;
import android.content.Context;

public final class E_2 {
    public final NotificationManager b;

    public E_2(Context context) {
        b = (NotificationManager) context.getSystemService("notification");
    }
}
