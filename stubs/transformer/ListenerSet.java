// Stand-in for media3's ListenerSet of transformer listeners.
package transformer;

import events.ErrorEvent;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final CopyOnWriteArrayList<ExportListener> listeners = new CopyOnWriteArrayList<>();

    public void a(ExportListener listener) {
        listeners.add(listener);
    }

    /** Hands the event to every listener; the flag is not used. */
    public void sendEvent(int flag, ErrorEvent event) {
        for (ExportListener listener : listeners) {
            event.invoke(listener);
        }
    }
}
