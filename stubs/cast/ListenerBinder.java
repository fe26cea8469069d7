// Stand-in for the Cast SDK's binder stub around a session manager listener.
package cast;

import android.os.Binder;

public final class ListenerBinder extends Binder {
    public final SessionCallbacks listener;

    public ListenerBinder(SessionCallbacks listener) {
        this.listener = listener;
    }
}
