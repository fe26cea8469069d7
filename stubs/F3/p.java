// Stand-in for Firebase messaging's token work: kind 0 gets the token (registering when none is kept,
// and handing a new one to the app's messaging service), kind 1 deletes it, and the source gets the outcome.
package F3;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.runnables.ActionDispatcher;

import com.google.firebase.messaging.FirebaseMessaging;

public final class p implements Runnable {
    public final FirebaseMessaging a;
    public final L2.i b;
    public final int c;

    public p(FirebaseMessaging a, L2.i b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        Object result;
        try {
            synchronized (a) {
                if (c == 1) {
                    new ActionDispatcher(0, null).then(a.c(true));
                    a.token = null;
                } else if (a.token == null) {
                    a.token = (String) new ActionDispatcher(0, null).then(a.c(false));
                    // A new token goes to the app's messaging service, found by its MESSAGING_EVENT filter.
                    Context app = ActivityThread.currentApplication();
                    Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
                    ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
                    if (service != null) {
                        app.startService(intent.setClassName(app, service.serviceInfo.name)
                                .setAction("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", a.token));
                    }
                }
                result = a.token;
            }
        } catch (Exception error) {
            b.a(error);
            return;
        }
        b.b(result);
    }
}
