// Stand-in for media3's ListenerSet of player and analytics listeners: each event goes, with its id, to
// every listener.
package Z;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class ListenerSet {
    public final CopyOnWriteArrayList<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public void f(int id, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) {
            listener.accept(id, event);
        }
    }
}
