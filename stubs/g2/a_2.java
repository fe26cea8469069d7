// Stand-in for the Cast SDK's cast context: one per application, with its session manager c,
// which hears when a route is picked on the application's router, and its route selector.
package g2;

import android.content.Context;

import p1.C_2;
import p1.v_2;

public final class a_2 {
    static a_2 shared;
    public final Context context;
    public final g_2 c;
    public final v_2 selector = new v_2();

    a_2(Context context) {
        this.context = context;
        C_2 router = C_2.getInstance(context);
        c = new g_2(router);
        router.a(selector, c, 0);
    }

    /** The shared instance of the application that context belongs to. */
    public static a_2 b(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance here; the Cast SDK keeps just one.
        if (shared == null || shared.context != app) {
            shared = new a_2(app);
        }
        return shared;
    }

    /** The selector of the routes a session can start on. */
    public v_2 a() {
        return selector;
    }
}
