// Stand-in for the Cast SDK's session manager listener.
package cast;

import g2.c_2;

public interface SessionCallbacks {
    void onSessionStarted(c_2 session);

    void onSessionStartFailed(c_2 session);

    void onSessionEnded(c_2 session);
}
