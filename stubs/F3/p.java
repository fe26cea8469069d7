// Stand-in for Firebase messaging's token work: kind 0 gets the token (registering when none is kept),
// kind 1 deletes it, and the source gets the outcome.
package F3;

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
                    new ActionDispatcher(0, null).D(a.c(true));
                    a.g = null;
                } else if (a.g == null) {
                    // A new token is made here.
                    a.g = (String) new ActionDispatcher(0, null).D(a.c(false));
                }
                result = c == 1 ? null : a.g;
            }
        } catch (Exception error) {
            b.a(error);
            return;
        }
        b.b(result);
    }
}
