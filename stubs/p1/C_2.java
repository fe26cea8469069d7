// Stand-in for the mediarouter's router: one per application, with the routes on offer and the
// callbacks told of the route a user picks.
package p1;

import android.content.Context;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class C_2 {
    static C_2 shared;
    public final Context context;
    public final ArrayList<String> routes = new ArrayList<>();
    public final ArrayList<Consumer<String>> callbacks = new ArrayList<>();

    C_2(Context context) {
        this.context = context;
    }

    /** The router of the application that context belongs to. */
    public static C_2 getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (shared == null || shared.context != app) {
            shared = new C_2(app);
        }
        return shared;
    }

    /**
     * Selector and flags are ignored here, unlike the mediarouter, which keeps both.
     */
    public void a(v_2 selector, Consumer<String> callback, int flags) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void e(Consumer<String> callback) {
        callbacks.remove(callback);
    }

    /** Picks route, as a user does in the chooser, and tells every callback. */
    public void select(String route) {
        for (Consumer<String> callback : new ArrayList<>(callbacks)) {
            callback.accept(route);
        }
    }
}
