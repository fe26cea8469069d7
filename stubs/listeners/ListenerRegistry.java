// Stand-in for the Cast SDK's UI media controller listeners.
package listeners;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import observers.Observer;

public final class ListenerRegistry {
    public final ArrayList<Object> legacyListeners = new ArrayList<>();
    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
}
