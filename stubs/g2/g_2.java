// Stand-in for the Cast SDK's session manager: starts a session on the route picked on the router,
// ends it on request, and tells its listeners.
package g2;

import binder.SessionManagerProxy;

import cast.SessionCallbacks;

import castclient.CastLogger;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import p1.C_2;

public final class g_2 implements Consumer<String> {
    public static final CastLogger logger = new CastLogger("SessionManager");
    public final C_2 router;
    public final CopyOnWriteArrayList<SessionCallbacks> listeners = new CopyOnWriteArrayList<>();
    public final SessionManagerProxy proxy = new SessionManagerProxy(this);
    public c_2 current;

    public g_2(C_2 router) {
        this.router = router;
    }

    /** The current session, null when none. */
    public c_2 c() {
        return current;
    }

    public void addSessionManagerListener(SessionCallbacks listener) {
        listeners.add(listener);
    }

    /** A picked route ends the current session and starts one on it; a route no longer offered fails. */
    @Override
    public void accept(String route) {
        b(true);
        c_2 session = new c_2(route);
        if (!router.routes.contains(route)) {
            session.connected = false;
            for (SessionCallbacks listener : listeners) {
                listener.onSessionStartFailed(session);
            }
            return;
        }
        current = session;
        for (SessionCallbacks listener : listeners) {
            listener.onSessionStarted(session);
        }
    }

    /** Ends the current session, if any. */
    public void b(boolean stopCasting) {
        // stopCasting is ignored here; the Cast SDK uses it to decide whether the receiver app
        // stops.
        c_2 session = current;
        if (session != null) {
            session.connected = false;
            current = null;
            for (SessionCallbacks listener : listeners) {
                listener.onSessionEnded(session);
            }
        }
    }
}
