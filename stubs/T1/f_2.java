// Stand-in for a shrinker-merged media3 class: an instance holds a wake or Wi-Fi lock r, released under
// the holder's own lock; q hands a decoder event to each of the player's decoder listeners.
package T1;

import java.util.function.Consumer;

public final class f_2 {
    public Object r;

    public f_2(Object r) {
        this.r = r;
    }

    public static void q(Iterable<Consumer<Object>> listeners, Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
